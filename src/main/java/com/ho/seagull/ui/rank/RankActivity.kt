package com.ho.seagull.ui.rank

import android.os.Bundle
import com.ho.seagull.R

/** The books of one rank; extras rankType and homeType (the store page it came from). */
class RankActivity : BookListActivity<BookListViewModel>(R.string.rank_list) {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val rankType = intent.getIntExtra("rankType", 1)
        viewModel.run { request = { repository.value.getBookRank(it, pageSize, rankType).bookRankList } }
        super.onActivityCreated(savedInstanceState)
    }
}
