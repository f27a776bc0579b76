/*
 * Keeps the one open book and its current chapter for the reader, and sends chapter text to
 * callBack. resetData must run first; most methods return at once while book is null. Text reaches
 * the screen only through updateChapterContent, which drops anything not for the open book and
 * durChapterIndex. saveProgress writes that index back to the books table.
 */
package app.service.help

import app.help.BookCacheKeys
import com.ho.seagull.App
import com.ho.seagull.data.db.entity.Book
import com.ho.seagull.data.db.entity.BookChapter
import com.ho.seagull.data.db.entity.ReadRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The book and chapter open in the reader; the text goes to callBack (the reader screen).
 */
object ReadBookState : CoroutineScope by MainScope() {
    var book: Book? = null
    var inBookshelf = false
    var durChapterIndex = 0
    var chapterCount = 0
    /**
     * resetData replaces this with the stored record, or with a new one whose readTime is 0.
     */
    var readRecord = ReadRecord()
    var readStartTime = System.currentTimeMillis()
    var callBack: CallBack? = null

    fun resetData(book: Book) {
        this.book = book
        durChapterIndex = book.durChapterIndex
        // This is 0 until the book's chapter rows are stored.
        chapterCount = App.db.chapterDao.getChapterCount(book.bookId)
        readRecord = App.db.readRecordDao.getReadRecord(book.bookId) ?: ReadRecord(book.bookId, book.bookName)
        readStartTime = System.currentTimeMillis()
    }

    /**
     * Shows chapter index from the cache, or downloads it. The flags are those of the callers.
     */
    @Suppress("UNUSED_PARAMETER")
    fun reloadChapter(index: Int, upContent: Boolean = true, resetPageOffset: Boolean = false) {
        val book = book ?: return
        // Any Exception goes to ChapterErrorCoroutine for the same index rather than to the
        // caller.
        try {
            ChapterLoadCoroutine(book, index).run()
        } catch (e: Exception) {
            ChapterErrorCoroutine(index).run()
        }
    }

    fun openChapter(chapter: BookChapter, resetPageOffset: Boolean) {
        val book = book ?: return
        // add returns false when the index is already in the book's set, so a chapter still in the
        // set is not downloaded again; the set is made on first use.
        if (CacheBook.downloadingChapters.getOrPut(book.bookId) { CopyOnWriteArraySet() }.add(chapter.chapterIndex)) {
            launch { DownloadChapterCoroutine(book, chapter, resetPageOffset).run() }
        }
    }

    /**
     * Shows the cached text of chapter index when it is the open chapter.
     */
    fun refreshChapter(index: Int) {
        val book = book ?: return
        if (index != durChapterIndex) return
        val chapter = App.db.chapterDao.getChapter(book.bookId, index) ?: return
        BookCacheKeys.getContent(book, chapter)?.let { updateChapterContent(book, chapter, it, false) }
    }

    @Suppress("UNUSED_PARAMETER")
    fun updateChapterContent(book: Book, chapter: BookChapter, content: String, resetPageOffset: Boolean) {
        // Ids are compared, so another Book instance of the same book still matches.
        if (book.bookId == this.book?.bookId && chapter.chapterIndex == durChapterIndex) {
            callBack?.upContent(chapter.chapterName, content)
        }
    }

    fun showError(msg: String?) {
        msg?.let { callBack?.upContent(null, it) }
    }

    fun setLoadFinished(finished: Boolean) {
        if (finished) reloadChapter(durChapterIndex)
    }

    fun saveProgress() {
        val book = book ?: return
        book.durChapterIndex = durChapterIndex
        book.durChapterTime = System.currentTimeMillis()
        App.db.chapterDao.getChapter(book.bookId, durChapterIndex)?.let { book.durChapterTitle = it.chapterName }
        // @Update matches on bookId and adds no row for a book that is not stored.
        App.db.bookDao.update(book)
    }

    interface CallBack {
        fun upContent(title: String?, content: String)
    }
}
