package com.ho.seagull.ui.channel

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.ho.seagull.R
import com.ho.seagull.base.VMBaseFragment
import com.ho.seagull.utils.getFragmentViewModel
import kotlinx.android.synthetic.main.fragment_channel_info.*

class ChannelInfoFragment : VMBaseFragment<ChannelInfoViewModel>(R.layout.fragment_channel_info) {

    private lateinit var adapter: ChannelInfo2Adapter
    var channelId: Long = 0

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // channelId falls back to 0 when there are no arguments.
        channelId = arguments?.getLong("channelId") ?: 0
        rlv_book.layoutManager = LinearLayoutManager(context)
        // 初始化适配器
        adapter = ChannelInfo2Adapter()
        rlv_book.adapter = adapter
        // 请求book数据
        val defaultValue: ChannelInfoViewModel = obtainViewModel()
        defaultValue.channelId = channelId
        // channelId goes to the initial-load coroutine directly and is also kept on the view
        // model, where loadMore reads it.
        defaultValue.execute(ChannelIdInitDataCoroutine(defaultValue, channelId, null), ChannelIdInitDataErrorCoroutine(defaultValue, null))

        adapter.p(R.layout.loading)

        obtainViewModel().run {
            books.observe(this@ChannelInfoFragment, Observer { data -> adapter.r(data) })
            // 根据加载状态更新列表
            loadState.observe(this@ChannelInfoFragment, Observer { state ->
                when (state) {
                    // This is the same loadState mapping as ChannelInfoActivity, using the values
                    // posted by ChannelInfoViewModel.
                    2 -> adapter.b_3 = true
                    3 -> adapter.b_3 = false
                    5 -> adapter.g().j(true)
                    6 -> adapter.g().f()
                    8 -> adapter.g().g()
                    7 -> adapter.g().h()
                    else -> {
                        // Any state not listed, including unexpected values, clears the list and
                        // shows the error view handled by ChannelFragmentClickListener.
                        adapter.r(null)
                        val empty = layoutInflater.inflate(R.layout.view_list_error, rlv_book, false)
                        empty.setOnClickListener(ChannelFragmentClickListener(this@ChannelInfoFragment))
                        adapter.q(empty)
                        adapter.b_3 = true
                    }
                }
            })
        }
        // 设置加载更多回调监听
        adapter.g().setOnLoadMoreListener(ChannelFragmentRefreshListener(this))
        adapter.g().f = true
        adapter.g().g = false
    }

    fun obtainViewModel(): ChannelInfoViewModel {
        return getFragmentViewModel(ChannelInfoViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
