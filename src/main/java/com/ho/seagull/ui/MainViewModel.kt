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
        books.forEach { book ->
            val chapters = bookRepository.getVolumeAndChapter(book.bookId).flatMap { volume ->
                volume.chapterList.orEmpty().map { "${volume.volumeName} ${it.chapterName}" to it }
            }.mapIndexed { index, (name, it) ->
                BookChapter(
                    it.chapterId, it.bookId, index, name, it.createTimeValue, it.isVIP,
                    it.updateDate, it.updateTimeValue, it.volumeCode, it.volumeId
                )
            }
            if (chapters.isNotEmpty()) {
                App.db.chapterDao.insert(*chapters.toTypedArray())
                App.db.bookDao.updateToc(book.bookId, chapters.size, chapters.last().chapterName)
            }
        }
        LiveEventBus.get<Long>("upBookToc").post(0L)
    }
}
