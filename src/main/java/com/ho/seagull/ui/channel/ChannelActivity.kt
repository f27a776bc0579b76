/*
 * Shows book channels in a two-column grid, with male and female channel groups each under a
 * header row. On creation it wires the list and adapter, then showLoadingAndRefresh puts a loading
 * view in place and asks ChannelViewModel to load. channelData fills the rows, and loadState
 * switches the adapter's empty view between loading, hidden and a clickable error view.
 */
package com.ho.seagull.ui.channel

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listener.ChannelClickListener
import com.ho.seagull.R
import com.ho.seagull.base.VMBaseActivity
import com.ho.seagull.data.model.ChannelSection
import com.ho.seagull.lib.ATH
import com.ho.seagull.utils.getViewModel

class ChannelActivity : VMBaseActivity<ChannelViewModel>(R.layout.activity_channel) {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var adapter: ChannelAdapter
    private val sectionList: MutableList<ChannelSection> = mutableListOf()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        ATH.applyEdgeEffectColor(findViewById<RecyclerView>(R.id.rlv_channel))
        findViewById<RecyclerView>(R.id.rlv_channel).layoutManager = GridLayoutManager(this, 2)
        adapter = ChannelAdapter()
        findViewById<RecyclerView>(R.id.rlv_channel).adapter = adapter
        showLoadingAndRefresh()
        val model = getViewModel(ChannelViewModel::class.java)
        // Builds a header, then the channels with bookClass 1, then a second header, then those
        // with bookClass 2; channels of any other class are left out. For classes [1, 2, 1] the
        // list is header, channel 0, channel 2, header, channel 1.
        model.channelData.observe(this) {
            sectionList.add(ChannelSection(true, getString(R.string.man_channel)))
            for (i in it.allChannel.indices) {
                if (it.allChannel[i].bookClass == 1) {
                    sectionList.add(ChannelSection(false, it.allChannel[i]))
                }
            }
            sectionList.add(ChannelSection(true, getString(R.string.woman_channel)))
            for (i in it.allChannel.indices) {
                if (it.allChannel[i].bookClass == 2) {
                    sectionList.add(ChannelSection(false, it.allChannel[i]))
                }
            }
            adapter.setList(sectionList)
        }

        model.loadState.observe(this) {
            when (it) {
                // State 2 clears the rows and shows whichever empty view was set last, either the
                // loading view or the error view.
                2 -> {
                    adapter.setList(null)
                    adapter.isUseEmpty = true
                }
                // State 3 turns the empty view off so the rows from channelData show.
                3 -> {
                    adapter.isUseEmpty = false
                }
                else -> {
                    adapter.setList(null)
                    // Inflated against the list for layout params but not attached; the adapter
                    // takes it through setEmptyView.
                    val errorView = layoutInflater.inflate(
                        R.layout.base_rv_load_more_error,
                        findViewById<RecyclerView>(R.id.rlv_channel),
                        false
                    )
                    errorView.setOnClickListener(ChannelClickListener(this))
                    adapter.setEmptyView(errorView)
                    adapter.isUseEmpty = true
                }
            }
        }
    }

    /**
     * Must run after adapter is assigned, since adapter is lateinit; the loading view stays until
     * a loadState value hides or replaces it.
     */
    fun showLoadingAndRefresh() {
        adapter.setEmptyView(R.layout.base_rv_load_more_loading)
        getViewModel(ChannelViewModel::class.java).loadChannel()
    }
}
