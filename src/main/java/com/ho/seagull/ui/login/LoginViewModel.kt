/*
 * Holds the login screen's state: the server's user as LiveData and a BookRepository created on
 * its first value access.
 */
package com.ho.seagull.ui.login

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.network.repository.BookRepository
import com.ho.seagull.base.BaseViewModel
import com.ho.seagull.data.db.entity.User

class LoginViewModel(application: Application) : BaseViewModel(application) {

    val lazyRepository = lazy { BookRepository() }
    /** The user the server answers to a login. */
    val user = MutableLiveData<User>()
}
