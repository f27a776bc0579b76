/*
 * Holds a channel's book list, paging position and an integer load state that the list screens
 * observe.
 */
package com.ho.seagull.ui.channel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ho.seagull.base.BaseViewModel
import com.ho.seagull.data.model.BookListResp
import app.network.repository.BookRepository

class ChannelInfoViewModel(application: Application) : BaseViewModel(application) {
    val repository by lazy { BookRepository() }
    var books = MutableLiveData<List<BookListResp>>()
    val loadState = MutableLiveData<Int>()

    var channelId: Long = 0
    var page = 1
    var pageSize = 20
    lateinit var mList: MutableList<BookListResp>
    /**
     * mList must be assigned before the first call, or addAll throws.
     */
    fun loadMore() {
        execute({
            loadState.value = 5
            // The page advances before the request, and the failure branch steps it back so a
            // retry asks for the same page.
            page++
            val pagination = repository.getBookList(channelId, page, pageSize)
            val resp = pagination.bookList
            mList.addAll(resp)
            books.value = mList
            loadState.value = 6
            // A short page marks the end: with pageSize 20, a page of 12 items sets state 6 and
            // then 8.
            if (pageSize > resp.size) {
                loadState.value = 8
            }
        }, {
            --page
            loadState.value = 7
        })
    }
}
