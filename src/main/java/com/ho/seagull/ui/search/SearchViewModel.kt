/*
 * Holds the search screen's data and starts its loads. loadHot starts two separate loads for hot
 * keys and hot books. search records the keyword, resets page to 1 and loads the first page.
 * loadMore loads the next page unless state is 5. Each loader and error handler receives this view
 * model itself, so its public fields (keyword, page, pageSize, bookList and the LiveData) are open
 * to them.
 */
package com.ho.seagull.ui.search

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.network.repository.BookRepository
import app.search.coroutine.HotKeyErrorHandler
import app.search.coroutine.HotKeyLoader
import app.search.coroutine.HotSearchErrorHandler
import app.search.coroutine.HotSearchLoader
import app.search.coroutine.MoreBooksErrorHandler
import app.search.coroutine.MoreBooksLoader
import app.search.coroutine.SearchBookErrorHandler
import app.search.coroutine.SearchBookLoader
import com.ho.seagull.base.BaseViewModel
import com.ho.seagull.data.model.BookListResp
import com.ho.seagull.data.model.Pagination
import com.ho.seagull.data.model.SearchResp

/** Hot keys, hot books and a paged keyword search; state codes as in BookListViewModel. */
class SearchViewModel(application: Application) : BaseViewModel(application) {
    val bookRepository = lazy { BookRepository() }
    val hotKeys = MutableLiveData<Pagination<String>>()
    val hotSearch = MutableLiveData<List<BookListResp>>()
    val books = MutableLiveData<List<SearchResp>>()
    val state = MutableLiveData<Int>()
    /**
     * The last key passed to search; the screen's retry reads it.
     */
    var keyword = ""
    var page = 1

    /** The page size of a search. */
    var pageSize = 20
    /**
     * Returned as-is by currentBooks, so callers get this same mutable list, not a copy.
     */
    var bookList: MutableList<SearchResp> = mutableListOf()

    fun currentBooks() = bookList

    fun loadHot() {
        // Each hot load has its own call and its own error handler.
        execute({ HotKeyLoader(this@SearchViewModel).load() }, { HotKeyErrorHandler().handle(it) }, false)
        execute({ HotSearchLoader(this@SearchViewModel).load() }, { HotSearchErrorHandler().handle(it) }, false)
    }

    fun search(key: String) {
        keyword = key
        // page goes back to 1 before the load, so a new keyword starts at its first page instead
        // of continuing the previous keyword's paging.
        page = 1
        execute({ SearchBookLoader(this@SearchViewModel).load() }, { SearchBookErrorHandler(this@SearchViewModel).handle(it) })
    }

    fun loadMore() {
        // Only state 5 stops here; any other value, null included, lets the next page load.
        if (state.value == 5) return
        launch({ MoreBooksLoader(this@SearchViewModel).load() }, { MoreBooksErrorHandler(this@SearchViewModel).handle(it) })
    }
}
