/*
 * Holds the book list as LiveData; the arrange activity fills and observes it.
 */
package com.ho.seagull.ui.main.bookshelf.arrange

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ho.seagull.base.BaseViewModel
import com.ho.seagull.data.db.entity.Book

class ArrangeBookViewModel(application: Application) : BaseViewModel(application) {
    var books = MutableLiveData<List<Book>>()
}
