/*
 * Holds the woman page's home data, a status code and a repository that is created only on first
 * access.
 */
package com.ho.seagull.ui.main.mail.woman

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ho.seagull.base.BaseViewModel
import com.ho.seagull.data.model.HomeResp
import app.network.repository.BookRepository

class WomanViewModel(application: Application) : BaseViewModel(application) {

    val repository: BookRepository by lazy { BookRepository() }
    val statusLiveData = MutableLiveData<Int>()
    var homeLiveData = MutableLiveData<HomeResp>()
}
