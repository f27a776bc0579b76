/*
 * Fills the shared book-list screen with updating books, one page per request.
 */
package com.ho.seagull.ui.updating

import android.os.Bundle
import app.network.repository.getUpdatingList
import com.ho.seagull.R
import com.ho.seagull.ui.rank.BookListActivity
import com.ho.seagull.ui.rank.BookListViewModel

/** Books still being written. */
class UpdatingActivity : BookListActivity<BookListViewModel>(R.string.updating_book) {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // request is set before super.onActivityCreated runs, so the base activity's creation step
        // already has it; each call asks for page it with pageSize books.
        viewModel.run { request = { repository.value.getUpdatingList(it, pageSize).bookList } }
        super.onActivityCreated(savedInstanceState)
    }
}
