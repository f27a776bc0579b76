package com.ho.seagull.ui.channel

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.ho.seagull.R
import com.ho.seagull.base.VMBaseActivity
import com.ho.seagull.lib.ATH
import com.ho.seagull.utils.getViewModel
import kotlinx.android.synthetic.main.activity_channel_info.*

class ChannelInfoActivity : VMBaseActivity<ChannelInfoViewModel>(R.layout.activity_channel_info) {

    private lateinit var adapter: ChannelInfoAdapter

    override fun setupViews(savedInstanceState: Bundle?) {
        ATH.applyEdgeEffectColor(rlv_book)
        rlv_book.layoutManager = LinearLayoutManager(this)
        // 初始化适配器
        adapter = ChannelInfoAdapter()
        rlv_book.adapter = adapter

        // 初始化数据
        val intent = intent
        // A missing extra gives channelId 0.
        val channelId = intent.getLongExtra("channelId", 0)
        val defaultValue: ChannelInfoViewModel = obtainViewModel()
        // channelId is stored before any load starts, because loadMore reads it from the view
        // model for every later page.
        defaultValue.channelId = channelId
        defaultValue.execute(ChannelInitDataCoroutine(defaultValue, null), ChannelInitDataErrorCoroutine(defaultValue, null))
        // A missing channelName extra leaves the title blank rather than null.
        val channelName: String = intent.getStringExtra("channelName") ?: ""
        title_bar.title = channelName

        adapter.p(R.layout.loading)

        obtainViewModel().run {
            books.observe(this@ChannelInfoActivity, Observer { data -> adapter.r(data) })
            // 根据加载状态更新列表
            loadState.observe(this@ChannelInfoActivity, Observer { state ->
                when (state) {
                    // These values are the ones ChannelInfoViewModel.loadMore posts: 5 before a
                    // page request, 6 after it is appended, 8 when the page was short, and 7 on
                    // failure.
                    2 -> adapter.b_3 = true
                    3 -> adapter.b_3 = false
                    5 -> adapter.g().j(true)
                    6 -> adapter.g().f()
                    8 -> adapter.g().g()
                    7 -> adapter.g().h()
                    else -> {
                        // Any other state clears the list and shows an error view that is
                        // clickable.
                        adapter.r(null)
                        val empty = layoutInflater.inflate(R.layout.view_list_error, rlv_book, false)
                        empty.setOnClickListener(ChannelInfoClickListener(this@ChannelInfoActivity))
                        adapter.q(empty)
                        adapter.b_3 = true
                    }
                }
            })
        }
        // 设置加载更多回调监听
        adapter.g().setOnLoadMoreListener(ChannelInfoRefreshListener(this))
        adapter.g().f = true
        adapter.g().g = false
    }

    fun obtainViewModel(): ChannelInfoViewModel {
        return getViewModel(ChannelInfoViewModel::class.java)
    }
}
