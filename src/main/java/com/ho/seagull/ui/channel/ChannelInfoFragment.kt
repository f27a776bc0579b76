/*
 * Embeds a paged book list for one channel inside a fragment, taking the channel id from the
 * fragment arguments. The first load runs through the view model with that id passed in. The books
 * and load-state observers mirror the channel activity's, so states drive the empty view and
 * footer. Unlisted states show an error view whose tap goes to a listener holding this fragment.
 */
package com.ho.seagull.ui.channel

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.listener.ChannelFragmentClickListener
import app.listener.ChannelFragmentRefreshListener
import app.listener.ChannelIdInitDataCoroutine
import app.listener.ChannelIdInitDataErrorCoroutine
import com.ho.seagull.R
import com.ho.seagull.base.VMBaseFragment
import com.ho.seagull.utils.getViewModel
import kotlinx.android.synthetic.main.fragment_channel_info.*

class ChannelInfoFragment : VMBaseFragment<ChannelInfoViewModel>(R.layout.fragment_channel_info) {

    lateinit var adapter: ChannelInfo2Adapter
    // Stays 0 when there are no arguments or no channelId key, and 0 is then sent to the model
    // unchanged.
    var channelId: Long = 0

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        channelId = arguments?.getLong("channelId") ?: 0
        rlv_book.layoutManager = LinearLayoutManager(context)
        // 初始化适配器
        adapter = ChannelInfo2Adapter()
        rlv_book.adapter = adapter
        // 请求book数据
        val model: ChannelInfoViewModel = obtainViewModel()
        model.channelId = channelId
        // Here the id is also handed straight to the first-load coroutine, besides being set on
        // the model.
        model.execute(ChannelIdInitDataCoroutine(model, channelId), ChannelIdInitDataErrorCoroutine(model))

        // The loading layout stays until the observers below replace or hide it.
        adapter.setEmptyView(R.layout.loading)

        obtainViewModel().run {
            books.observe(this@ChannelInfoFragment, Observer { data -> adapter.setList(data) })
            // 根据加载状态更新列表
            loadState.observe(this@ChannelInfoFragment, Observer { state ->
                when (state) {
                    2 -> adapter.isUseEmpty = true
                    3 -> adapter.isUseEmpty = false
                    5 -> adapter.loadMoreModule.isEnableLoadMore = true
                    6 -> adapter.loadMoreModule.loadMoreComplete()
                    8 -> adapter.loadMoreModule.loadMoreEnd()
                    7 -> adapter.loadMoreModule.loadMoreFail()
                    else -> {
                        // An empty list is needed for the error view to appear in place of items.
                        adapter.setList(null)
                        val empty = layoutInflater.inflate(R.layout.view_list_error, rlv_book, false)
                        empty.setOnClickListener(ChannelFragmentClickListener(this@ChannelInfoFragment))
                        adapter.setEmptyView(empty)
                        adapter.isUseEmpty = true
                    }
                }
            })
        }
        // 设置加载更多回调监听
        adapter.loadMoreModule.setOnLoadMoreListener(ChannelFragmentRefreshListener(this))
        adapter.loadMoreModule.isAutoLoadMore = true
        // A short first page therefore never triggers a second request on its own.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }

    fun obtainViewModel(): ChannelInfoViewModel {
        return getViewModel(ChannelInfoViewModel::class.java)
    }

    // Adds nothing beyond the default teardown.
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
