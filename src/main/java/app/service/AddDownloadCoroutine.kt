/*
 * Queues a range of a book's chapters for caching on CacheBookService, then fills free download
 * slots.
 */
package app.service

import com.ho.seagull.App
import com.ho.seagull.data.db.entity.BookChapter
import com.ho.seagull.service.CacheBookService
import app.service.help.CacheBook
import java.util.concurrent.CopyOnWriteArraySet

class AddDownloadCoroutine(
    private val service: CacheBookService,
    private val bookId: Long,
    private val start: Int,
    private val end: Int
) {

    fun run() {
        val chapters = App.db.chapterDao.getChapterList(bookId, start, end)
        if (chapters.isNotEmpty()) {
            val chapterSet = CopyOnWriteArraySet<BookChapter>()
            chapterSet.addAll(chapters)
            // The new set replaces any chapters already queued for this book id.
            service.bookChapters[bookId] = chapterSet
        } else {
            // An empty range stores nothing and only logs; a missing book prints its name as
            // "null".
            CacheBook.addLog("${service.findBook(bookId)?.bookName} is empty")
        }
        // downloading is checked again on each pass, so downloadNext runs at most poolSize times
        // and only while a slot is free.
        repeat(service.poolSize) {
            if (service.downloading < service.poolSize) {
                service.downloadNext()
            }
        }
    }

}
