package app.search.coroutine

class HotSearchErrorHandler {

    /**
     * Any exception leaves the hot search value unchanged.
     */
    fun handle(e: Exception) {
        // Failures are ignored.
    }
}
