/*
 * Fills the book list screen's hooks with daily versions. Load more, retry and book taps each get
 * a daily listener or delegate, and BookListActivity handles the rest under the daily_recommend
 * title.
 */
package com.ho.seagull.ui.daily

import android.view.View
import app.daily.DailyBookClickHandler
import app.daily.DailyClickDelegate
import app.daily.DailyLoadListener
import app.daily.DailyRetryListener
import com.ho.seagull.R
import com.ho.seagull.data.model.BookListResp
import com.ho.seagull.ui.rank.BookListActivity

/** The daily recommended books. */
class DailyActivity : BookListActivity<DailyViewModel>(R.string.daily_recommend) {

    override fun loadMoreListener() = DailyLoadListener(this)

    override fun retryListener() = DailyRetryListener(this)

    override fun bookClick(view: View, book: BookListResp) = DailyClickDelegate(DailyBookClickHandler(view, book))
}
