/*
 * Shows a vertical list of home-page ranking sections and switches between loading, error and
 * normal views on a status code. onFragmentCreated sets up the list and adapter, then loadData
 * shows the loading view and starts fetchHomeBook through viewModel.execute, with onGetDataError
 * as the failure handler. Two LiveData observers react to what the view model publishes: home data
 * rebuilds the list, and status codes toggle the empty view. The items list is shared with the
 * adapter and rebuilt in full on each home update, and titleSolid is posted to the event bus
 * whenever the page becomes visible.
 */
package com.ho.seagull.ui.main.mail.woman

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.mail.listeners.WomanFragmentClickListener
import app.ui.mail.listeners.WomanScrollChangeListener
import app.ui.mail.listeners.fetchHomeBook
import app.ui.mail.listeners.onGetDataError
import com.ho.seagull.R
import com.ho.seagull.base.VMBaseFragment
import com.ho.seagull.data.model.GirlEndRankEntity
import com.ho.seagull.data.model.GirlHotRankEntity
import com.ho.seagull.data.model.GirlSearchRankEntity
import com.ho.seagull.data.model.TypeEntity
import com.ho.seagull.utils.getViewModel
import com.ho.seagull.utils.setPaddingTop
import com.ho.seagull.utils.statusBarHeight
import com.ho.seagull.lib.ATH
import com.jeremyliao.liveeventbus.LiveEventBus
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.android.synthetic.main.fragment_woman.*

class WomanFragment : VMBaseFragment<WomanViewModel>(R.layout.fragment_woman) {

    private lateinit var adapter: WomanAdapter<MultiItemEntity>
    // Posted on "storeTitleSolid" by setUserVisibleHint each time the page becomes visible.
    var titleSolid = false
    val items: MutableList<MultiItemEntity> = ArrayList()

    companion object {
        const val defaultTab = 0
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        ATH.applyEdgeEffectColor(rlv_woman)
        // The top padding is the status bar height plus 92, so a status bar of 63 gives 155.
        rlv_woman.setPaddingTop(requireContext().statusBarHeight() + 72 + 20)
        rlv_woman.layoutManager = LinearLayoutManager(context)
        // adapter must be assigned here, because loadData below calls adapter.setEmptyView right
        // away.
        adapter = WomanAdapter(items)
        rlv_woman.adapter = adapter
        // The scroll listener is given this fragment itself.
        nested_scroll_con.setOnScrollChangeListener(WomanScrollChangeListener(this))

        loadData()
        val viewModel = getViewModel(WomanViewModel::class.java)
        viewModel.homeLiveData.observe(viewLifecycleOwner, Observer {
            // Clearing first stops repeated emissions from stacking sections, and each update
            // leaves exactly four entries.
            items.clear()
            val girlHotRankEntity = GirlHotRankEntity(it.girlHotRank)
            val girlEndRankEntity = GirlEndRankEntity(it.girlEndRank)
            val girlSearchRankEntity = GirlSearchRankEntity(it.girlHotSearchRank)
            // The order of the adds sets the display order: rotation, hot rank, end rank, then
            // hot-search rank.
            items.add(TypeEntity(it.girlRotationBook))
            items.add(girlHotRankEntity)
            items.add(girlEndRankEntity)
            items.add(girlSearchRankEntity)
            adapter.setList(items)
        })
        viewModel.statusLiveData.observe(viewLifecycleOwner, Observer {
            // Statuses 2 and 3 only set isUseEmpty. Any other value swaps in the error view.
            if (it == 2) {
                adapter.isUseEmpty = true
            } else if (it == 3) {
                adapter.isUseEmpty = false
            } else {
                adapter.setEmptyView(
                    layoutInflater.inflate(
                        R.layout.view_loading_error,
                        rlv_woman,
                        false
                    ).apply {
                        // The error view's click listener is given this fragment.
                        setOnClickListener(WomanFragmentClickListener(this@WomanFragment))
                    }
                )
                adapter.isUseEmpty = true
            }
        })
    }

    // Each time this page becomes visible, the stored titleSolid flag is posted on "storeTitleSolid".
    // Nothing is posted when the page is hidden.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            LiveEventBus.get<Boolean>("storeTitleSolid")
                .post(titleSolid)
        }
    }

    fun loadData() {
        // The loading layout is set before the fetch starts, so it shows while the list is still
        // empty.
        adapter.setEmptyView(R.layout.view_loading)
        val viewModel = getViewModel(WomanViewModel::class.java)
        viewModel.execute(
            { viewModel.fetchHomeBook() },
            { viewModel.onGetDataError(it) },
            showLoading = false
        )
    }
}
