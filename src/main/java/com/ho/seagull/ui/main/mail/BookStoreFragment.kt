/*
 * Builds the book store screen: a toolbar whose menu hides the credit entry for a current VIP
 * user, and a pager of three child fragments tied to a tab layout. Each time the view is created,
 * onFragmentCreated clears and refills the page and tab lists. It then sets a pager adapter that
 * reads the page list directly and links every listed tab layout to the pager. Last, it registers
 * the "storeTitleSolid" observer, which needs title_bar to exist.
 */
package com.ho.seagull.ui.main.mail

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import app.session.UserSession
import app.ui.tab.TabStyleAction
import com.angcyo.tablayout.DslTabLayout
import com.angcyo.tablayout.delegate.ViewPager1Delegate
import com.ho.seagull.R
import com.ho.seagull.base.VMBaseFragment
import com.ho.seagull.lib.ATH
import com.ho.seagull.ui.main.mail.man.ManFragment
import com.ho.seagull.ui.main.mail.pick.PickFragment
import com.ho.seagull.ui.main.mail.woman.WomanFragment
import com.ho.seagull.ui.search.SearchActivity
import com.ho.seagull.ui.vip.VipShopActivity
import com.ho.seagull.utils.ext.observeEvent
import com.ho.seagull.utils.getCompatDrawable
import com.ho.seagull.utils.getViewModel
import kotlinx.android.synthetic.main.fragment_book_store.*
import org.jetbrains.anko.startActivity

/**
 * 书城页面
 */
class BookStoreFragment : VMBaseFragment<BookStoreViewModel>(R.layout.fragment_book_store) {

    override val viewModel: BookStoreViewModel
        get() = getViewModel(BookStoreViewModel::class.java)

    /**
     * Backs the pager adapter: getCount and getItem read this list, so its order is the tab order.
     */
    val pages: ArrayList<Fragment> = arrayListOf()
    val tabLayouts = arrayListOf<DslTabLayout>()
    override fun initObservers() {
        observeEvent<Boolean>("storeTitleSolid") {
            if (it) {
                title_bar.background = getCompatDrawable(R.color.colorPrimary)
            } else {
                title_bar.background = getCompatDrawable(R.color.background)
            }
        }
    }

    override fun setupMenu(menu: Menu) {
        menuInflater.inflate(R.menu.book_store_menu, menu)
        var isVip: Boolean
        val currentUser = UserSession.user
        val now = System.currentTimeMillis()
        // VIP only when status is 1 and now lies strictly inside the window; with start 100 and
        // end 200, now 150 counts, now 200 does not.
        isVip = currentUser != null && currentUser.vipStatus == 1
                &&
                (now > currentUser.vipStartTime!! && now < currentUser.vipEndTime!!)
        if (isVip) {
            // The safe call leaves the menu alone if it has no such item.
            menu.findItem(R.id.go_credit)?.isVisible = false
        }
    }

    override fun onCompatOptionsItemSelected(item: MenuItem) {
        when (item.itemId) {
            R.id.go_credit -> {
                requireActivity().startActivity<VipShopActivity>()
            }
            R.id.go_search -> {
                requireActivity().startActivity<SearchActivity>()
            }
        }
    }


    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {

        setSupportToolbar(toolbar)
        title_bar.elevation = 0f
        // A view made again gets its own pages and tab layout, not those of the view before.
        pages.clear()
        tabLayouts.clear()
        pages.add(PickFragment())
        pages.add(ManFragment())
        pages.add(WomanFragment())
        ATH.applyEdgeEffectColor(view_pager_mail)
        tab_layout.apply {
            // The list was just cleared, so this adds the current tab layout exactly once.
            if (!tabLayouts.contains(this)) {
                tabLayouts.add(this)
            }

            tabIndicator.run {
                x = 30
                z = 6
                C = 20
                t = true
                r = 18
            }
            configTabLayoutConfig(TabStyleAction(this))

        }
        view_pager_mail.apply {
            // A limit of 3 on each side keeps all three pages alive while swiping.
            offscreenPageLimit = 3
            adapter = object : FragmentStatePagerAdapter(childFragmentManager) {

                override fun getCount(): Int {
                    return pages.size
                }

                override fun getItem(position: Int): Fragment {
                    return pages[position]
                }
            }
        }
        view_pager_mail.apply {
            for (tabLayout in tabLayouts) {
                // One delegate per tab layout ties that layout's selection to the pager.
                ViewPager1Delegate(this, tabLayout)
            }
        }
        // Runs after the views are set up because the event handler changes title_bar's
        // background.
        initObservers()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
