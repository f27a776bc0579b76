/*
 * Holds the page state ManFragment observes: homeData for the response and loadState for the code
 * the fragment maps to empty views.
 */
package com.ho.seagull.ui.main.mail.man

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ho.seagull.base.BaseViewModel
import com.ho.seagull.data.model.HomeResp
import app.network.repository.BookRepository

class ManViewModel(application: Application) : BaseViewModel(application) {

    /**
     * A Lazy, so callers read repository.value; BookRepository is created on first access.
     */
    val repository = lazy { BookRepository() }
    var homeData = MutableLiveData<HomeResp>()
    val loadState = MutableLiveData<Int>()

}
