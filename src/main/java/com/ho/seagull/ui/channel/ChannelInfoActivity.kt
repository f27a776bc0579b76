/*
 * Shows one channel's paged book list in an activity, taking the channel id and title from the
 * launching intent and starting the first load through the view model. The books stream replaces
 * the adapter's items. Integer load states toggle the empty view, drive the load-more footer or
 * swap in a tappable error view. Reaching the list end hands paging to a listener built with this
 * activity.
 */
package com.ho.seagull.ui.channel

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.listener.ChannelInfoClickListener
import app.listener.ChannelInfoRefreshListener
import app.listener.ChannelInitDataCoroutine
import app.listener.ChannelInitDataErrorCoroutine
import com.ho.seagull.R
import com.ho.seagull.base.VMBaseActivity
import com.ho.seagull.lib.ATH
import com.ho.seagull.utils.getViewModel
import kotlinx.android.synthetic.main.activity_channel_info.*

class ChannelInfoActivity : VMBaseActivity<ChannelInfoViewModel>(R.layout.activity_channel_info) {

    lateinit var adapter: ChannelInfoAdapter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        ATH.applyEdgeEffectColor(rlv_book)
        rlv_book.layoutManager = LinearLayoutManager(this)
        // 初始化适配器
        adapter = ChannelInfoAdapter()
        rlv_book.adapter = adapter

        // 初始化数据
        // A missing extra gives channelId 0.
        val channelId = intent.getLongExtra("channelId", 0)
        val model: ChannelInfoViewModel = obtainViewModel()
        model.channelId = channelId
        // The id is stored on the model before the first load, and loadMore reuses it for every
        // later page.
        model.execute(ChannelInitDataCoroutine(model), ChannelInitDataErrorCoroutine(model))
        val channelName: String = intent.getStringExtra("channelName") ?: ""
        title_bar.title = channelName

        // A loading layout serves as the empty view until a state or data arrives.
        adapter.setEmptyView(R.layout.loading)

        obtainViewModel().run {
            books.observe(this@ChannelInfoActivity, Observer { data -> adapter.setList(data) })
            // 根据加载状态更新列表
            loadState.observe(this@ChannelInfoActivity, Observer { state ->
                when (state) {
                    // 2 and 3 only switch the empty view on or off, and 5 to 8 drive the footer.
                    // Any other value, for example 0 or 4, falls through to the error branch.
                    2 -> adapter.isUseEmpty = true
                    3 -> adapter.isUseEmpty = false
                    5 -> adapter.loadMoreModule.isEnableLoadMore = true
                    6 -> adapter.loadMoreModule.loadMoreComplete()
                    8 -> adapter.loadMoreModule.loadMoreEnd()
                    7 -> adapter.loadMoreModule.loadMoreFail()
                    else -> {
                        // The items are cleared so that the error view, shown only while the list
                        // is empty, becomes visible.
                        adapter.setList(null)
                        val empty = layoutInflater.inflate(R.layout.view_list_error, rlv_book, false)
                        empty.setOnClickListener(ChannelInfoClickListener(this@ChannelInfoActivity))
                        adapter.setEmptyView(empty)
                        adapter.isUseEmpty = true
                    }
                }
            })
        }
        // 设置加载更多回调监听
        adapter.loadMoreModule.setOnLoadMoreListener(ChannelInfoRefreshListener(this))
        adapter.loadMoreModule.isAutoLoadMore = true
        // With this off, a first page too short to fill the screen does not trigger load more by
        // itself.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }

    fun obtainViewModel(): ChannelInfoViewModel {
        return getViewModel(ChannelInfoViewModel::class.java)
    }
}
