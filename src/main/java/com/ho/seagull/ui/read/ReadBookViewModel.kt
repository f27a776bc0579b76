/*
 * Runs the reader's background work through BaseViewModel.execute with showLoading false. Each job
 * goes to a helper function that gets this view model or the book. initData opens the book from
 * the intent; loadBook resets ReadBookState and downloads the chapter list only when none is
 * stored.
 */
package com.ho.seagull.ui.read

import android.app.Application
import android.content.Intent
import app.network.repository.BookRepository
import app.service.help.ReadBookState
import app.ui.read.loadChapterError
import com.ho.seagull.base.BaseViewModel
import com.ho.seagull.data.db.entity.Book
import com.ho.seagull.ktx.onSuccess
import app.ui.read.initData as initDataCoroutine
import app.ui.read.loadChapterList as loadChapterListCoroutine
import app.ui.read.refreshContent as refreshContentCoroutine
import app.ui.read.removeFromBookshelf as removeFromBookshelfCoroutine
import app.ui.read.removeFromBookshelfSuccess as removeFromBookshelfSuccessCoroutine

class ReadBookViewModel(application: Application) : BaseViewModel(application) {

    val repository = lazy { BookRepository() }

    fun initData(intent: Intent) {
        execute({ initDataCoroutine(this@ReadBookViewModel, intent) }, showLoading = false)
    }

    /**
     * Opens the book; its chapter list is downloaded first when none is stored.
     */
    fun loadBook(book: Book?) {
        // A null book is ignored.
        book ?: return
        ReadBookState.resetData(book)
        // A book with no stored chapters has chapterCount 0 and gets a download; with chapters
        // stored, loading is marked finished at once.
        if (ReadBookState.chapterCount == 0) {
            loadChapterList(book)
        } else {
            ReadBookState.setLoadFinished(true)
        }
    }

    fun loadChapterList(book: Book) {
        // Download failures go to loadChapterError.
        execute({ loadChapterListCoroutine(this@ReadBookViewModel, book, null) },
            { loadChapterError(this@ReadBookViewModel, it) }, showLoading = false)
    }

    fun refreshContent(book: Book) {
        execute({ refreshContentCoroutine(book) }, showLoading = false)
    }

    fun removeFromBookshelf(success: (() -> Unit)?) {
        // The success function, such as the activity's finish, is handed on only after the removal
        // succeeds.
        execute({ removeFromBookshelfCoroutine() }, showLoading = false)
            .onSuccess { removeFromBookshelfSuccessCoroutine(success) }
    }
}
