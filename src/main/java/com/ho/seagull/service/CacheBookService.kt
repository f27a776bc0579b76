/*
 * The start action runs AddDownloadCoroutine with the book id and the range. downloadNext takes
 * the first chapter of the first book in bookChapters, downloads it on the main scope and calls
 * itself when that finishes. So each chain handles one chapter at a time.
 */
package com.ho.seagull.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.service.AddDownloadCoroutine
import app.service.help.DownloadChapterCoroutine
import com.ho.seagull.App
import com.ho.seagull.data.db.entity.Book
import com.ho.seagull.data.db.entity.BookChapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Downloads and caches the chapters start..end (0-based) of a book; stops when the queue is done.
 */
class CacheBookService : Service(), CoroutineScope by MainScope() {

    /**
     * Chapters waiting per book id; a book's entry is removed when its set empties or the book is
     * missing from the database.
     */
    val bookChapters = ConcurrentHashMap<Long, CopyOnWriteArraySet<BookChapter>>()
    val poolSize = 3
    /**
     * Downloads in flight; the service stops itself only when the queue is empty and this is 0.
     */
    var downloading = 0

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == "start") {
            AddDownloadCoroutine(
                this,
                intent.getLongExtra("bookId", 0),
                intent.getIntExtra("start", 0),
                intent.getIntExtra("end", 0)
            ).run()
        }
        return super.onStartCommand(intent, flags, startId)
    }

    fun findBook(bookId: Long): Book? = App.db.bookDao.getBook(bookId.toString())

    fun downloadNext() {
        val entry = bookChapters.entries.firstOrNull()
        if (entry == null) {
            if (downloading == 0) stopSelf()
            return
        }
        val book = findBook(entry.key)
        val chapter = entry.value.firstOrNull()
        // Taken out before downloading, so a later call never picks the same chapter again.
        chapter?.let { entry.value.remove(it) }
        if (entry.value.isEmpty() || book == null) bookChapters.remove(entry.key)
        // Skips to the next entry; the recursion ends because every pass that gets here has
        // removed a chapter or an entry.
        if (book == null || chapter == null) return downloadNext()
        downloading++
        launch {
            DownloadChapterCoroutine(book, chapter, false).run()
            // Decremented before the next call, so that call's empty-queue check can see 0 and
            // stop the service.
            downloading--
            downloadNext()
        }
    }

    override fun onDestroy() {
        // Cancels the main scope, which also cancels any download still running.
        cancel()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
