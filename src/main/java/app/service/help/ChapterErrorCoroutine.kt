/*
 * Asks ReadBookState to refresh the chapter at the given index.
 */
package app.service.help

class ChapterErrorCoroutine(
    private val index: Int
) {

    fun run() {
        ReadBookState.refreshChapter(index)
    }

}
