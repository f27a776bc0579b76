/*
 * Fills the book list screen's hooks with end versions. Load more, retry and book taps each get an
 * end listener or delegate, and BookListActivity handles the rest.
 */
package com.ho.seagull.ui.end

import android.view.View
import app.end.EndBookClickHandler
import app.end.EndClickDelegate
import app.end.EndLoadListener
import app.end.EndRetryListener
import com.ho.seagull.R
import com.ho.seagull.data.model.BookListResp
import com.ho.seagull.ui.rank.BookListActivity

/** Finished books. */
class EndActivity : BookListActivity<EndViewModel>(R.string.end_book) {

    override fun loadMoreListener() = EndLoadListener(this)

    override fun retryListener() = EndRetryListener(this)

    override fun bookClick(view: View, book: BookListResp) = EndClickDelegate(EndBookClickHandler(view, book))
}
