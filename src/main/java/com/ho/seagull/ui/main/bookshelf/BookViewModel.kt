/*
 * Keeps a list of search results and publishes one picked at random through LiveData.
 */
package com.ho.seagull.ui.main.bookshelf

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ho.seagull.base.BaseViewModel
import com.ho.seagull.data.model.SearchResp
import app.network.repository.BookRepository

class BookViewModel(application: Application) : BaseViewModel(application) {

    /**
     * A Lazy wrapper, so callers reach the repository via .value, built on first access.
     */
    val repository = lazy { BookRepository() }

    var books: List<SearchResp>? = null
    val randomBook = MutableLiveData<SearchResp>()

    /**
     * Does nothing while books is null; setting LiveData.value must happen on the main thread.
     */
    fun pickRandomBook() {
        books?.let {
            // Throws NoSuchElementException when the list is empty
            randomBook.value = it.random()
        }
    }
}
