/*
 * Holds the pick screen's state in two LiveData fields, with a lazily built BookRepository.
 */
package com.ho.seagull.ui.main.mail.pick

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ho.seagull.base.BaseViewModel
import com.ho.seagull.data.model.HomeResp
import app.network.repository.BookRepository

class PickViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Holds the Lazy wrapper itself; BookRepository is only constructed on the first value read.
     */
    val lazyRepository = lazy { BookRepository() }

    var homeData = MutableLiveData<HomeResp>()

    val loadingState = MutableLiveData<Int>()

}
