/*
 * Loads a paged list of books through request and reports progress on state. initData fetches the
 * current page and replaces mList, while loadMore fetches the next page and appends to it.
 */
package com.ho.seagull.ui.rank

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.network.repository.BookRepository
import com.ho.seagull.base.BaseViewModel
import com.ho.seagull.data.model.BookListResp

/**
 * A paged list of books. state: 2 loading, 3 loaded, 4 failed, 5 loading more, 6 more loaded,
 * 7 loading more failed, 8 no more.
 */
open class BookListViewModel(application: Application) : BaseViewModel(application) {
    val repository = lazy { BookRepository() }
    val state = MutableLiveData<Int>()
    val listLiveData = MutableLiveData<List<BookListResp>>()
    var page = 1
    var pageSize = 20
    var mList: MutableList<BookListResp> = mutableListOf()

    /** Fetches one page; each screen sets its own. */
    lateinit var request: suspend (page: Int) -> List<BookListResp>

    open fun initData() {
        execute({
            state.value = 2
            mList = request(page).toMutableList()
            listLiveData.value = mList
            state.value = 3
        }, { state.value = 4 })
    }

    fun loadMore() {
        // While a load-more is running (state 5), a second call is ignored.
        if (state.value == 5) return
        launch({
            state.value = 5
            page++
            val datas = request(page)
            mList.addAll(datas)
            listLiveData.value = mList
            state.value = 6
            // A short page marks the end. With pageSize 20, a page of 13 items sets 6 and then 8.
            if (pageSize > datas.size) state.value = 8
        }, {
            // The page counter goes back so the next loadMore asks for the same page again.
            page--
            state.value = 7
        })
    }
}
