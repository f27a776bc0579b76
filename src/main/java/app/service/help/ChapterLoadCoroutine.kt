/*
 * Loads one chapter of a book by index. A chapter whose content is cached is refreshed, an
 * uncached one is opened through ReadBookState.openChapter, and a missing database row falls back
 * to refreshing the index.
 */
package app.service.help

import app.help.BookCacheKeys
import com.ho.seagull.App
import com.ho.seagull.data.db.entity.Book

class ChapterLoadCoroutine(
    private val book: Book,
    private val index: Int
) {

    fun run() {
        val chapter = App.db.chapterDao.getChapter(book.bookId, index)
        if (chapter != null) {
            if (BookCacheKeys.isCached(book, chapter)) {
                ReadBookState.refreshChapter(chapter.chapterIndex)
            } else {
                ReadBookState.openChapter(chapter, false)
            }
        } else {
            ReadBookState.refreshChapter(index)
        }
    }

}
