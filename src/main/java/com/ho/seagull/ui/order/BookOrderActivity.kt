/*
 * Shows the user's book orders with load-more paging. The view model reports progress as numbers
 * on statusLiveData, which the observer maps to empty view, load-more and error states. New lists
 * on listLiveData replace the adapter's rows. loadOrders starts the first request, and both the
 * error view and the load-more listener call back into this activity.
 */
package com.ho.seagull.ui.order

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.order.logic.BookOrderClickListener
import app.ui.order.logic.LoadMoreClickListener
import app.ui.order.logic.initDataCoroutine
import app.ui.order.logic.initDataErrorCoroutine
import com.ho.seagull.R
import com.ho.seagull.base.VMBaseActivity
import com.ho.seagull.lib.ATH
import kotlinx.android.synthetic.main.activity_book_order.*

/** The logged-in user's book orders, a page at a time. */
class BookOrderActivity : VMBaseActivity<BookOrderViewModel>(R.layout.activity_book_order) {

    private lateinit var adapter: BookOrderAdapter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        ATH.applyEdgeEffectColor(rlv_order)
        rlv_order.layoutManager = LinearLayoutManager(this)
        adapter = BookOrderAdapter()
        rlv_order.adapter = adapter
        viewModel.listLiveData.observe(this, Observer { adapter.setList(it) })
        viewModel.statusLiveData.observe(this, Observer {
            when (it) {
                2 -> adapter.isUseEmpty = true
                3 -> adapter.isUseEmpty = false
                5 -> adapter.loadMoreModule.isEnableLoadMore = true
                6 -> adapter.loadMoreModule.loadMoreComplete()
                7 -> adapter.loadMoreModule.loadMoreFail()
                8 -> adapter.loadMoreModule.loadMoreEnd()
                else -> {
                    adapter.setList(null)
                    val error = layoutInflater.inflate(R.layout.view_list_error, rlv_order, false)
                    error.setOnClickListener(BookOrderClickListener(this))
                    adapter.setEmptyView(error)
                    adapter.isUseEmpty = true
                }
            }
        })
        adapter.loadMoreModule.setOnLoadMoreListener(LoadMoreClickListener(this))
        // Load more does not trigger while the first page does not fill the screen.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        loadOrders()
    }

    fun loadOrders() {
        // The loading layout is the empty view until the first result or the error view replaces
        // it.
        adapter.setEmptyView(R.layout.loading)
        viewModel.execute({ initDataCoroutine(viewModel) }, { initDataErrorCoroutine(viewModel, it) })
    }
}
