/*
 * Fetches one chapter's text through CacheBook's repository and caches it when it is not blank.
 * When the book is the one open in ReadBookState, that text, an empty-content placeholder or the
 * error message is shown. Cancellation is rethrown and skips the steps after the try. Otherwise
 * the chapter index is then cleared from the book's downloading set, and the chapter is refreshed.
 */
package app.service.help

import app.help.BookCacheKeys
import com.ho.seagull.App
import com.ho.seagull.R
import com.ho.seagull.data.db.entity.Book
import com.ho.seagull.data.db.entity.BookChapter
import kotlinx.coroutines.CancellationException

class DownloadChapterCoroutine(
    private val book: Book,
    private val chapter: BookChapter,
    private val resetPageOffset: Boolean
) {

    suspend fun run() {
        try {
            val chapterContent =  CacheBook.chapterApi.getChapterContent(book.bookId, chapter.chapterId)
            var content = chapterContent.chapterContent.toString()
            // Each "<br><br>" pair becomes one newline, so "a<br><br>b" gives "a\nb"; a single
            // "<br>" is left as it is.
            content = content.replace("<br><br>", "\n")
            if (content.isNotBlank()) {
                BookCacheKeys.saveContent(book, chapter, content)
            }
            if (ReadBookState.book?.bookId == book.bookId) {
                // Blank text is not cached, but the open book still shows a placeholder instead of
                // an empty page.
                if (content.isNullOrBlank()) {
                    content = App.INSTANCE.getString(R.string.content_empty)
                }
                ReadBookState.updateChapterContent(book, chapter, content, resetPageOffset = resetPageOffset)
            }
        } catch (e: CancellationException) {
            // A cancelled download shows nothing and stops.
            throw e
        } catch (e: Exception) {
            if (ReadBookState.book?.bookId == book.bookId) {
                // A null exception message shows as empty text.
                ReadBookState.updateChapterContent(book, chapter, e.message ?: "", resetPageOffset = resetPageOffset)
            }
        }
        val chapters = CacheBook.downloadingChapters[book.bookId]
        chapters?.remove(chapter.chapterIndex)
        // The book's entry is dropped once its set is empty, so only books with downloads still
        // pending keep a key.
        if (CacheBook.downloadingChapters[book.bookId].isNullOrEmpty()) {
            CacheBook.downloadingChapters.remove(book.bookId)
        }
        ReadBookState.refreshChapter(chapter.chapterIndex)
    }

}
