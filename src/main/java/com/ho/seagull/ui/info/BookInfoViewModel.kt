/*
 * Backs a book detail screen. initData reads a bookId from the intent and copies any saved reading
 * progress from the local book table. It then fetches the remote detail, builds a Book entity that
 * carries that progress, publishes it and, for non-local books, starts loading the chapter list.
 * statusLiveData is set to 2 when loading starts, 3 when the detail arrives and 4 when the request
 * fails. getRecommend fills recommendLiveData and sets channelId, which the built Book receives
 * only if channelId is already non-empty. saveBook inserts the current Book.
 */
package com.ho.seagull.ui.info

import android.app.Application
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.bookinfo.loadChapterListCoroutine
import app.bookinfo.loadChapterListError
import app.network.repository.BookRepository
import app.service.help.ReadBookState
import com.ho.seagull.App
import com.ho.seagull.base.BaseViewModel
import com.ho.seagull.data.db.entity.Book
import com.ho.seagull.data.model.BookListResp
import com.ho.seagull.ktx.onSuccess

class BookInfoViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Set to true only when a stored row exists for the id; it decides whether initData updates
     * that row.
     */
    var inDatabase = false

    lateinit var mList: List<BookListResp>

    var bookResp = MutableLiveData<BookListResp>()

    val bookLiveData = MutableLiveData<Book>()
    /**
     * Progress copied from the stored row; for a book with no row these stay at 0 and "", so the
     * built Book starts at the beginning.
     */
    var chapterTime: Long = 0
    var chapterIndex = 0
    var chapterPos = 0
    var totalChapters = 0
    var chapterTitle = ""
    var statusLiveData = MutableLiveData<Int>()

    val repository: BookRepository by lazy { BookRepository() }
    var recommendLiveData = MutableLiveData<List<BookListResp>>()

    var channelId: String = ""

    fun getRecommend(intent: Intent) {
        launchRequest({
            channelId = intent.getStringExtra("channelId") ?: ""
            repository.similarRecommend(channelId.toLong()).let {
                mList = it.recommendBookList
                recommendLiveData.value = mList
            }
        }, {}, showLoading = false)
    }

    fun initData(intent: Intent) {
        execute(block = {
            statusLiveData.postValue(2)
            val bookId = intent.getStringExtra("bookId") ?: ""
            App.db.bookDao.getBook(bookId)?.let {
                inDatabase = true
                chapterTime = it.durChapterTime
                chapterIndex = it.durChapterIndex
                chapterPos = it.durChapterPos
                totalChapters = it.totalChapterNum
                chapterTitle = it.durChapterTitle
            }
            launchRequest({
                repository.bookDetail(bookId.toLong()).let {
                    bookResp.value = it
                    statusLiveData.postValue(3)
                    // An endStatus of 1 maps to "03" and any other value to "01"; a bookClass of
                    // 0, 1 or 2 picks a label, and any other value falls to the else label.
                    val book = Book(
                        it.authorName ?: "", it.extBookId, it.bookName,
                        if (it.endStatus == 1) "03" else "01",
                        it.categoryName, it.channelName, when (it.bookClass) {
                            0 -> "出版"
                            1 -> "男频"
                            2 -> "女频"
                            else -> "未知"
                        },
                        it.coverImageUrl, it.introduction, it.keyWord, it.lastUpdateChapterDate,
                        1, it.wordCount
                    ).apply {
                        // Copies the stored progress so that the update below does not overwrite
                        // the saved reading position.
                        durChapterTime = chapterTime
                        durChapterIndex = chapterIndex
                        durChapterPos = chapterPos
                        durChapterTitle = chapterTitle
                        totalChapterNum = totalChapters
                        if (this@BookInfoViewModel.channelId.isNotEmpty()) {
                            channelId = this@BookInfoViewModel.channelId
                        }
                    }
                    bookLiveData.postValue(book)

                    // Only an existing row is updated here; a new book is written only by
                    // saveBook.
                    if (inDatabase) App.db.bookDao.update(book)
                    // Chapter list failures are passed to loadChapterListError.
                    if (!book.isLocalBook) {
                        launchRequest(
                            { loadChapterListCoroutine(book) },
                            { loadChapterListError(it) }
                        )
                    }
                }
            }, {
                statusLiveData.postValue(4)

            })
        })
    }

    fun saveBook(success: (() -> Unit)? = null) {
        execute({
            // Does nothing if no Book has been published yet.
            bookLiveData.value?.let { value ->
                App.db.bookDao.getBook(value.bookId.toString())?.let {
                    value.run {
                        // Takes the position and title from the stored row over those copied at
                        // load time; the chapter index is left unchanged.
                        durChapterPos = it.durChapterPos
                        durChapterTitle = it.durChapterTitle
                    }
                }
                App.db.bookDao.insert(value)
                // The shared reading state is replaced only when both name and author match.
                if (ReadBookState.book?.bookName == value.bookName && ReadBookState.book?.authorPenname == value.authorPenname) {
                    ReadBookState.book = value
                }
            }
        }).onSuccess { success?.invoke() }
    }

}
