package app.search.coroutine

class HotKeyErrorHandler {

    /**
     * Any exception leaves the hot key value unchanged.
     */
    fun handle(e: Exception) {
        // Failures are ignored.
    }
}
