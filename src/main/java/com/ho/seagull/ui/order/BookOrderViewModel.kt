/*
 * Holds the order screen's state for the request code. Status and shown list are LiveData, and the
 * accumulated list grows page by page. Paging starts at page 1 with 20 items each.
 */
package com.ho.seagull.ui.order

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.network.repository.BookRepository
import com.ho.seagull.base.BaseViewModel
import com.ho.seagull.data.model.BookOrderResp

class BookOrderViewModel(application: Application) : BaseViewModel(application) {

    val repository = lazy { BookRepository() }
    /**
     * 2 loading, 3 loaded, 4 failed; 5 loading more, 6 more loaded, 7 more failed, 8 no more.
     */
    val statusLiveData = MutableLiveData<Int>()
    val listLiveData = MutableLiveData<List<BookOrderResp>>()
    var mList: MutableList<BookOrderResp> = ArrayList()
    var page = 1
    var pageSize = 20
}
