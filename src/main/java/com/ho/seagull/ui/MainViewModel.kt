/*
 * Runs app-wide jobs without a loading indicator. These are the update check, whose result
 * MainActivity watches through updateResult, and chapter list refreshes that rebuild each book's
 * chapters from its volumes.
 */
package com.ho.seagull.ui

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.main.AppUpdateCoroutine
import app.main.UpAllBookTocCoroutine
import app.network.repository.AppRepository
import app.network.repository.BookRepository
import com.ho.seagull.App
import com.ho.seagull.base.BaseViewModel
import com.ho.seagull.data.db.entity.Book
import com.ho.seagull.data.db.entity.BookChapter
import com.ho.seagull.data.model.AppUpdateResp
import com.jeremyliao.liveeventbus.LiveEventBus

class MainViewModel(application: Application) : BaseViewModel(application) {

    val repositoryLiveData = MutableLiveData(AppRepository())
    val updateResult = MutableLiveData<AppUpdateResp>()
    private val bookRepository by lazy { BookRepository() }

    fun checkUpdate() = execute(AppUpdateCoroutine(this), showLoading = false)

    fun upAllBookToc() = execute(UpAllBookTocCoroutine(this), showLoading = false)

    /** Walks its own copy: the shelf's list is refilled each time a book's chapters are stored. */
    fun refreshBooks(books: List<Book>) = books.toList().let { execute({ upBookToc(it) }, showLoading = false) }

    /** Stores each book's chapter list as the server has it, then tells the shelf to reload. */
    suspend fun upBookToc(books: List<Book>) {
        // Chapters get one index across all volumes, in the returned order, and a name made of the
        // volume name, a space and the chapter name. Volumes A [x, y] and B [z] give 0 "A x", 1 "A
        // y", 2 "B z".
        books.forEach { book ->
            val chapters = bookRepository.getVolumeAndChapter(book.bookId).flatMap { volume ->
                volume.chapterList.orEmpty().map { "${volume.volumeName} ${it.chapterName}" to it }
            }.mapIndexed { index, (name, chapter) ->
                BookChapter(
                    chapter.chapterId, chapter.bookId, index, name, chapter.createTimeValue,
                    chapter.isVIP, chapter.updateDate, chapter.updateTimeValue, chapter.volumeCode,
                    chapter.volumeId
                )
            }
            // An empty result leaves the book's stored chapters and toc fields untouched.
            if (chapters.isNotEmpty()) {
                App.db.chapterDao.insert(*chapters.toTypedArray())
                // Saves the chapter count and the last combined chapter name on the book row.
                App.db.bookDao.updateToc(book.bookId, chapters.size, chapters.last().chapterName)
            }
        }
        // Posted once after all books, whether or not any changed. If a fetch throws first, later
        // books are skipped and nothing is posted.
        LiveEventBus.get<Long>("upBookToc").post(0L)
    }
}
