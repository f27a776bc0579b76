/*
 * Hosts the channel tab page: a toolbar with search and VIP shop actions, a styled DslTabLayout
 * and a ViewPager holding one SubChannelFragment for male channels and one for female channels.
 * onFragmentCreated sets up the views and a pager adapter that reads the fragments list, then asks
 * ChannelViewModel to load. Each channelData emission rebuilds the fragments and the two tabs,
 * binds the tab layouts to the pager and refreshes it. The VIP menu item is hidden for a user
 * whose VIP period covers the current time.
 */
package com.ho.seagull.ui.channel

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.listener.TabLayoutStyleAction
import com.angcyo.tablayout.DslTabLayout
import com.angcyo.tablayout.delegate.ViewPager1Delegate
import com.ho.seagull.R
import com.ho.seagull.base.VMBaseFragment
import com.ho.seagull.data.model.ChannelSection
import com.ho.seagull.data.model.SimpleChannel
import app.session.UserSession
import com.ho.seagull.lib.ATH
import com.ho.seagull.ui.search.SearchActivity
import com.ho.seagull.ui.vip.VipShopActivity
import com.ho.seagull.ui.widget.TitleBar
import com.ho.seagull.utils.getViewModel
import org.jetbrains.anko.internals.AnkoInternals

class ChannelFragment : VMBaseFragment<ChannelViewModel>(R.layout.fragment_channel) {
    private val sections: MutableList<ChannelSection> = mutableListOf()
    private val fragments: MutableList<Fragment> = mutableListOf()
    private val tabLayouts: MutableList<DslTabLayout> = mutableListOf()

    /**
     * Inflates the menu, then hides the VIP shop item only for a user with vipStatus 1 whose
     * current time lies strictly between vipStartTime and vipEndTime; with no user, or outside
     * that window, the item stays visible.
     */
    override fun setupMenu(menu: Menu) {
        //检测vip状态
        menuInflater.inflate(R.menu.toolbar_favorite_menu, menu)
        val user = UserSession.user
        val currentTimeMillis = System.currentTimeMillis()
        if (user != null && user.vipStatus == 1 && currentTimeMillis > user.vipStartTime!! && currentTimeMillis < user.vipEndTime!!
        ) {
            //是vip
            val vipItem = menu.findItem(R.id.action_vip_shop)
            if (vipItem != null) {
                vipItem.isVisible = false
            }
        }
    }

    /**
     * Both actions start their screen through Anko with no extras; any other menu id is ignored.
     */
    override fun onCompatOptionsItemSelected(menuItem: MenuItem) {
        when (menuItem.itemId) {
            R.id.action_vip_shop -> {
                AnkoInternals.internalStartActivity(
                    requireActivity(),
                    VipShopActivity::class.java,
                    emptyArray<Pair<String, Any?>>()
                )
            }
            R.id.action_search -> {
                AnkoInternals.internalStartActivity(
                    requireActivity(),
                    SearchActivity::class.java,
                    emptyArray<Pair<String, Any?>>()
                )
            }
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        setSupportToolbar(toolbar)
        requireView().findViewById<TitleBar>(R.id.title_bar).apply {
            elevation = 0f
        }
        ATH.applyEdgeEffectColor(requireView().findViewById<ViewPager>(R.id.view_pager_channel))
        val dslTabs = requireView().findViewById<DslTabLayout>(R.id.tab_layout)
        // Keeps the same DslTabLayout instance from being added twice, which would bind it to the
        // pager twice. A layout of an earlier view is dropped.
        tabLayouts.clear()
        if (tabLayouts.contains(dslTabs).not()) {
            tabLayouts.add(dslTabs)
        }
        dslTabs.apply {
            this.tabIndicator.x = 30
            this.tabIndicator.z = 6
            this.tabIndicator.C = 20
            this.tabIndicator.t = true
            this.tabIndicator.r = 18
        }.configTabLayoutConfig(TabLayoutStyleAction(dslTabs))
        // getItem and getCount read fragments at the moment the pager asks, so the pager has no
        // pages until the first channelData emission, and later changes appear only after
        // notifyDataSetChanged.
        requireView().findViewById<ViewPager>(R.id.view_pager_channel).adapter = object :
            FragmentStatePagerAdapter(childFragmentManager) {
            override fun getItem(position: Int) = fragments[position]
            override fun getCount() = fragments.size
        }
        //数据加载
        getViewModel(ChannelViewModel::class.java).loadChannel()
        val model = getViewModel(ChannelViewModel::class.java)
        // Registered after loadChannel is requested; LiveData still delivers a value it already
        // holds once observing starts, and stops delivering when the view is destroyed.
        model.channelData.observe(viewLifecycleOwner) {
            // Each emission replaces the sections, pages and tabs of the one before.
            sections.clear()
            fragments.clear()
            sections.add(ChannelSection(true, getString(R.string.man_channel)))
            for (i in it.allChannel.indices) {
                if (it.allChannel[i].bookClass == 1) {
                    sections.add(ChannelSection(false, it.allChannel[i]))
                }
            }
            // Page data for the male tab: the bookClass 1 channels reduced to id and name, in
            // their original order; if none match, the page is still created with an empty list.
            val maleChannels = it.allChannel.filter {
                it.bookClass == 1
            }.map {
                SimpleChannel(it.bookChannelId, it.channelName)
            }.toList()
            // Fragment order is page order: index 0 is male and index 1 is female, matching tab1
            // and tab2 below.
            fragments.add(SubChannelFragment.newInstance(maleChannels))
            sections.add(ChannelSection(true, getString(R.string.woman_channel)))
            for (i in it.allChannel.indices) {
                if (it.allChannel[i].bookClass == 2) {
                    sections.add(ChannelSection(false, it.allChannel[i]))
                }
            }
            val femaleChannels = it.allChannel.filter {
                it.bookClass == 2
            }.map {
                SimpleChannel(it.bookChannelId, it.channelName)
            }.toList()
            fragments.add(SubChannelFragment.newInstance(femaleChannels))
            //设置tabLayout
            val tabLayout = requireView().findViewById<DslTabLayout>(R.id.tab_layout)
            // 创建两个TextView表示Tab，这里使用了一个给定的布局
            val tab1 = layoutInflater.inflate(R.layout.li_text_tab, tabLayout, false) as TextView
            val tab2 = layoutInflater.inflate(R.layout.li_text_tab, tabLayout, false) as TextView
            // 设置Tab的文本
            tab1.text = getString(R.string.man_channel)
            tab2.text = getString(R.string.woman_channel)
            // 将Tab添加到TabLayout中
            tabLayout.removeAllViews()
            tabLayout.addView(tab1)
            tabLayout.addView(tab2)
            val viewPager = requireView().findViewById<ViewPager>(R.id.view_pager_channel)
            // tabLayouts holds only the layout stored in onFragmentCreated for the current view,
            // so the delegate links that layout to this view's pager.
            tabLayouts.forEach {
                ViewPager1Delegate(viewPager, it)
            }
            // Makes the pager read getCount and getItem again, so it picks up the rebuilt
            // fragments list.
            viewPager.adapter?.notifyDataSetChanged()
        }

        model.loadState.observe(
            viewLifecycleOwner
        ) {
            when (it) {
                2 -> {
                }
                3 -> {
                }
                else -> {
                }
            }
        }
    }
}
