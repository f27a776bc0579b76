package com.ho.seagull.ui.top100

import android.os.Bundle
import app.network.repository.getTop100
import com.ho.seagull.R
import com.ho.seagull.ui.rank.BookListActivity
import com.ho.seagull.ui.rank.BookListViewModel

/** The top 100 books; they come in one page, so a second page is empty. */
class Top100Activity : BookListActivity<BookListViewModel>(R.string.top_100) {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        viewModel.run { request = { if (it > 1) emptyList() else repository.value.getTop100().bookList } }
        super.onActivityCreated(savedInstanceState)
    }
}
