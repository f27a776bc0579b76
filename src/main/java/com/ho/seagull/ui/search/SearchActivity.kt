/*
 * Search screen. On creation it shows hot keys in a four-column grid and hot books in a list, both
 * filled from SearchViewModel's LiveData after loadHot. A tapped hot key or the search button goes
 * through search, which hides the hot panel, shows the result list with a loading view and asks
 * the view model for the first page. Later pages come from the result adapter's load-more hook.
 * The state LiveData drives showState on the result adapter, and its retry runs the last keyword
 * again.
 */
package com.ho.seagull.ui.search

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.listener.OpenBookInfoAction
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ho.seagull.R
import com.ho.seagull.base.VMBaseActivity
import com.ho.seagull.ui.rank.BookListAdapter
import com.ho.seagull.ui.rank.showState
import com.ho.seagull.util.TextConverter
import kotlinx.android.synthetic.main.activity_search.*

/** Hot keys and hot books; a key (typed or tapped) is searched, with load-more. */
class SearchActivity : VMBaseActivity<SearchViewModel>(R.layout.activity_search) {

    private val hotKeyAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_hot_key) {
        override fun convert(holder: BaseViewHolder, item: String) {
            // Keys are shown in traditional script through TextConverter.convert; the stored item
            // itself is not changed.
            holder.setText(R.id.tv_key, TextConverter.convert(item))
        }
    }
    private val hotSearchAdapter = BookListAdapter { view, book -> View.OnClickListener(OpenBookInfoAction(view, book)) }
    // Only this adapter gets the load-more hook and showState; the hot-book adapter has neither.
    val adapter = BookListAdapter { view, book -> View.OnClickListener(OpenBookInfoAction(view, book)) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        rlv_hot_key.layoutManager = GridLayoutManager(this, 4)
        rlv_hot_key.adapter = hotKeyAdapter
        // The raw key is converted before searching, so the search box and keyword hold the
        // traditional form of the tapped key.
        hotKeyAdapter.setOnItemClickListener { _, _, position -> search(TextConverter.convert(hotKeyAdapter.getItem(position))) }
        rlv_hot_search.layoutManager = LinearLayoutManager(this)
        rlv_hot_search.adapter = hotSearchAdapter
        rlv_book.layoutManager = LinearLayoutManager(this)
        rlv_book.adapter = adapter
        // The typed text is passed as it stands; blank text stops in search.
        tv_search.setOnClickListener { search(et_search.text.toString()) }
        viewModel.run {
            // Only bookList of the hot-key Pagination is shown; its other fields are not used
            // here.
            hotKeys.observe(this@SearchActivity) { hotKeyAdapter.setList(it.bookList) }
            hotSearch.observe(this@SearchActivity) { hotSearchAdapter.setList(it) }
            books.observe(this@SearchActivity) { adapter.setList(it) }
            state.observe(this@SearchActivity) {
                // The retry listener reads viewModel.keyword when tapped, so it repeats whichever
                // search ran last.
                adapter.showState(it, rlv_book, View.OnClickListener { search(keyword) })
            }
            loadHot()
        }
        adapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadMore() }
        // With this false, a first page too short to fill the list does not trigger load-more on
        // its own.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }

    // A blank key returns before anything changes, so the hot panel stays visible. Otherwise the
    // key is written into the search box, the hot panel is swapped for the result list, and the
    // loading layout becomes the result adapter's empty view while the first page loads.
    private fun search(key: String) {
        if (key.isBlank()) return
        et_search.setText(key)
        ll_hot.visibility = View.GONE
        rlv_book.visibility = View.VISIBLE
        adapter.setEmptyView(R.layout.loading)
        viewModel.search(key)
    }
}
