/*
 * Loads a book through LoadBookCoroutine without the loading indicator. The success callback runs
 * on the main thread only when that job reports success, through the onSuccess extension on the
 * returned Deferred.
 */
package com.ho.seagull.ui.chapter

import android.app.Application
import app.chapter.list.LoadBookCoroutine
import app.chapter.list.OnSuccessCoroutine
import com.ho.seagull.base.BaseViewModel
import com.ho.seagull.data.db.entity.Book
import com.ho.seagull.ktx.onSuccess

class ChapterListViewModel(application: Application) : BaseViewModel(application) {

    var book: Book? = null

    fun initBook(bookId: String, success: () -> Unit) {
        execute({ LoadBookCoroutine(this@ChapterListViewModel, bookId).invoke() }, showLoading = false)
            .onSuccess { OnSuccessCoroutine(success).invoke() }
    }
}
