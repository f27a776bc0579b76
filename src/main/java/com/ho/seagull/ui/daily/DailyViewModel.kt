/*
 * Loads the daily list with initDataCoroutine and passes any error to initDataErrorCoroutine.
 */
package com.ho.seagull.ui.daily

import android.app.Application
import app.daily.initDataCoroutine
import app.daily.initDataErrorCoroutine
import com.ho.seagull.ui.rank.BookListViewModel

class DailyViewModel(application: Application) : BookListViewModel(application) {

    override fun initData() {
        execute({ initDataCoroutine() }, { initDataErrorCoroutine(it) })
    }
}
