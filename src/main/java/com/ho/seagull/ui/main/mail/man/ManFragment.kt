/*
 * Fragment for the page that lists the banner and the three rank rows. onFragmentCreated wires the
 * list to the shared items, starts loadData, then observes the view model: homeData rebuilds the
 * four rows in fixed order, and loadState switches the adapter's empty view between loading,
 * hidden and a tappable error view. titleSolid is posted on storeTitleSolid whenever the fragment
 * becomes visible.
 */
package com.ho.seagull.ui.main.mail.man

import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.rank.ManDataErrorCoroutine
import app.ui.rank.ManDataLoadCoroutine
import app.ui.rank.ManFragmentClickListener
import app.ui.rank.ManScrollListener
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.ho.seagull.R
import com.ho.seagull.base.VMBaseFragment
import com.ho.seagull.data.model.BoyEndRankEntity
import com.ho.seagull.data.model.BoyHotRankEntity
import com.ho.seagull.data.model.BoySearchRankEntity
import com.ho.seagull.data.model.TypeEntity
import com.ho.seagull.lib.ATH
import com.ho.seagull.utils.getViewModel
import com.ho.seagull.utils.setPaddingTop
import com.ho.seagull.utils.statusBarHeight
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.android.synthetic.main.fragment_man.*

class ManFragment : VMBaseFragment<ManViewModel>(
    R.layout.fragment_man
) {

    // Read and posted by setUserVisibleHint.
    var titleSolid = false

    // Assigned in onFragmentCreated before loadData runs, since loadData reads it at once.
    private lateinit var adapter: ManAdapter<MultiItemEntity>

    // The same list instance backs the adapter and is rebuilt in place on each homeData update.
    val items = mutableListOf<MultiItemEntity>()

    companion object {
        const val NO_VALUE = 0
    }


    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        ATH.applyEdgeEffectColor(rlv_man)
        // Extra top padding clears the status bar plus the page header: a status bar height of 63
        // gives 63 + 72 + 20 = 155.
        rlv_man.setPaddingTop(requireContext().statusBarHeight() + 72 + 20)
        rlv_man.layoutManager = LinearLayoutManager(context)
        adapter = ManAdapter(items)
        rlv_man.adapter = adapter
        nested_scroll_con.setOnScrollChangeListener(
            ManScrollListener(this)
        )
        loadData()
        val viewModel = getViewModel(ManViewModel::class.java)
        viewModel.homeData.observe(viewLifecycleOwner) {
            // Row order is fixed: banner, hot, finished, search.
            val hot = BoyHotRankEntity(it.boyHotRank)
            val end = BoyEndRankEntity(it.boyEndRank)
            val search = BoySearchRankEntity(it.boyHotSearchRank)
            items.run {
                clear()
                add(TypeEntity(it.boyRotationBook))
                add(hot)
                add(end)
                add(search)
            }
            adapter.setList(items)
        }
        viewModel.loadState.observe(viewLifecycleOwner) {
            // Codes 2 and 3 only toggle isUseEmpty. Every other value, including NO_VALUE, shows the
            // error view, and tapping it reloads.
            when (it) {
                2 -> {
                    adapter.isUseEmpty = true
                }
                3 -> {
                    adapter.isUseEmpty = false
                }
                else -> {
                    // A new error view is inflated for each failing code; attachToRoot is false
                    // because the adapter adds it itself.
                    adapter.setEmptyView(
                        layoutInflater.inflate(
                            R.layout.item_net_error,
                            rlv_man,
                            false
                        ).apply {
                            setOnClickListener(ManFragmentClickListener(this@ManFragment))
                        }
                    )
                    adapter.isUseEmpty = true
                }
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Hiding the fragment posts nothing; only becoming visible sends the current value.
        if (isVisibleToUser)
            LiveEventBus.get<Boolean>("storeTitleSolid").post(titleSolid)
    }

    fun loadData() {
        // Each call first shows the loading layout, which replaces any error view set by
        // loadState.
        adapter.setEmptyView(R.layout.item_loading)
        with(getViewModel(ManViewModel::class.java)) {
            // showLoading is false, so progress is shown only by the item_loading empty view set
            // above.
            execute({ ManDataLoadCoroutine(this@with)(this) }, { ManDataErrorCoroutine(this@with)(it) }, showLoading = false)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
