/*
 * Shows the pick list in a RecyclerView inside a nested scroll container, backed by a Pick2Adapter
 * built over pickItems. onFragmentCreated sets up the view, starts loadPicks, then attaches
 * PickViewModel observers for homeData and loadingState. The listener and observer objects receive
 * the fragment itself. adapterOf lets outside code reach the private adapter.
 */
package com.ho.seagull.ui.main.mail.pick

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.pick.listeners.GetAllErrorLambda
import app.home.pick.listeners.GetAllLambda
import app.home.pick.listeners.HomeRespObserver
import app.home.pick.listeners.PickScrollListener
import app.home.pick.listeners.PickStateObserver
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.ho.seagull.R
import com.ho.seagull.base.VMBaseFragment
import com.ho.seagull.lib.ATH
import com.ho.seagull.utils.getViewModel
import com.ho.seagull.utils.setMarginTop
import com.ho.seagull.utils.statusBarHeight
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.android.synthetic.main.fragment_pick.*

class PickFragment: VMBaseFragment<PickViewModel>(R.layout.fragment_pick) {

    // Assigned in onFragmentCreated; any earlier read, including through loadPicks or adapterOf,
    // throws UninitializedPropertyAccessException.
    private lateinit var adapter: Pick2Adapter<MultiItemEntity>

    val pickItems: MutableList<MultiItemEntity> = mutableListOf()

    var titleSolid: Boolean = false


    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        ATH.applyEdgeEffectColor(this.rlv_home)
        // The top margin is the status bar height plus 92, so a status bar of 60 gives 152.
        this.rlv_home.setMarginTop(requireContext().statusBarHeight() + 72 + 20)
        this.rlv_home.layoutManager = LinearLayoutManager(context)
        // Must happen before loadPicks, which calls setEmptyView on this adapter.
        adapter = Pick2Adapter<MultiItemEntity>(pickItems)
        this.rlv_home.adapter = adapter
        this.nested_scroll_con.setOnScrollChangeListener(PickScrollListener(this))
        // Runs before the observers are attached. LiveData still hands them the latest value once
        // the view lifecycle is started, so the 2 that loadPicks sets on loadingState reaches
        // PickStateObserver.
        this.loadPicks()

        val model = getViewModel(PickViewModel::class.java)
        model.homeData.observe(
            viewLifecycleOwner,
            HomeRespObserver(
                this
            )
        )
        model.loadingState.observe(
            viewLifecycleOwner, PickStateObserver(
                this
            )
        )
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // Posts the stored titleSolid field, not the isVisibleToUser argument, and only
            // when this page becomes visible.
            LiveEventBus.get<Boolean>("storeTitleSolid").post(titleSolid)
        }
    }

    fun loadPicks() {
        adapter.setEmptyView(R.layout.default_loading)
        val model = getViewModel(PickViewModel::class.java)
        // Set before execute starts, with showLoading false.
        model.loadingState.value = 2
        model.execute(
            block = { GetAllLambda(
                model
            ).invoke() }, error = { GetAllErrorLambda(
                model
            ).invoke(it) }, showLoading = false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object{
        const val INITIAL_TYPE = 0

        fun adapterOf(fragment: PickFragment) = fragment.adapter
    }
}
