/*
 * Shows one paged list of books fetched by the view model's request. listLiveData replaces the
 * rows, state is mapped by showState, reaching the end calls loadMore, and initData fetches the
 * first page. A subclass must set request before calling super.onActivityCreated, because initData
 * runs right away; RankActivity does so.
 */
package com.ho.seagull.ui.rank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listener.OpenBookInfoAction
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ho.seagull.R
import com.ho.seagull.base.VMBaseActivity
import com.ho.seagull.data.model.BookListResp
import com.ho.seagull.lib.ATH
import kotlinx.android.synthetic.main.activity_book_list.*

/** A screen with one paged list of books: the rank, top 100, daily, end and updating lists. */
abstract class BookListActivity<VM : BookListViewModel>(private val titleRes: Int) :
    VMBaseActivity<VM>(R.layout.activity_book_list) {

    lateinit var adapter: BookListAdapter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        title_bar.title = getString(titleRes)
        ATH.applyEdgeEffectColor(rlv_book)
        rlv_book.layoutManager = LinearLayoutManager(this)
        // The adapter calls bookClick for each row it binds to get that row's listener.
        adapter = BookListAdapter(::bookClick)
        rlv_book.adapter = adapter
        adapter.setEmptyView(R.layout.loading)
        viewModel.listLiveData.observe(this) { adapter.setList(it) }
        viewModel.state.observe(this) { adapter.showState(it, rlv_book, retryListener()) }
        adapter.loadMoreModule.setOnLoadMoreListener(loadMoreListener())
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        viewModel.initData()
    }

    open fun loadMoreListener() = OnLoadMoreListener { viewModel.loadMore() }

    open fun retryListener() = View.OnClickListener { retry() }

    open fun bookClick(view: View, book: BookListResp) = View.OnClickListener(OpenBookInfoAction(view, book))

    // Used by the default retryListener, which showState gives to the error view.
    fun retry() {
        adapter.setEmptyView(R.layout.loading)
        viewModel.initData()
    }
}

/** Shows a list's state (see BookListViewModel); any other state shows the error view, tapped to [retry]. */
fun BaseQuickAdapter<*, *>.showState(state: Int?, list: RecyclerView, retry: View.OnClickListener) {
    // States 2 and 3 turn the empty view on and off; 5 to 8 drive the load-more footer.
    when (state) {
        2 -> isUseEmpty = true
        3 -> isUseEmpty = false
        5 -> loadMoreModule.isEnableLoadMore = true
        6 -> loadMoreModule.loadMoreComplete()
        7 -> loadMoreModule.loadMoreFail()
        8 -> loadMoreModule.loadMoreEnd()
        else -> {
            setList(null)
            setEmptyView(LayoutInflater.from(list.context).inflate(R.layout.view_list_error, list, false)
                .apply { setOnClickListener(retry) })
            isUseEmpty = true
        }
    }
}
