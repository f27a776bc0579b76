/*
 * Loads the end list with initDataCoroutine and passes any error to initDataErrorCoroutine.
 */
package com.ho.seagull.ui.end

import android.app.Application
import app.end.initDataCoroutine
import app.end.initDataErrorCoroutine
import com.ho.seagull.ui.rank.BookListViewModel

class EndViewModel(application: Application) : BookListViewModel(application) {

    override fun initData() {
        execute({ initDataCoroutine() }, { initDataErrorCoroutine(it) })
    }
}
