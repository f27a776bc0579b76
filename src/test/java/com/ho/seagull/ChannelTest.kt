/*
 * Drives the channel screens under Robolectric against the stub server: the main screen's channel
 * tab, the channel grid, and one channel's book list. Each test launches a screen, then polls with
 * waitUntil on adapter data or a view model's loadState before it asserts, and calls settle
 * between steps. The tab test checks that channels are split across two pages by class, and that a
 * side tab swaps in another ChannelInfoFragment holding that channel's books. Paging is checked by
 * setting pageSize to one before setup, so each further page holds a single book.
 */
package com.ho.seagull

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.angcyo.tablayout.DslTabLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.ho.seagull.data.model.BookListResp
import com.ho.seagull.ui.MainActivity
import com.ho.seagull.ui.channel.ChannelActivity
import com.ho.seagull.ui.channel.ChannelFragment
import com.ho.seagull.ui.channel.ChannelInfoActivity
import com.ho.seagull.ui.channel.ChannelInfoFragment
import com.ho.seagull.ui.channel.ChannelInfoViewModel
import com.ho.seagull.ui.channel.SubChannelFragment
import com.ho.seagull.ui.widget.TitleBar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class ChannelTest : AppTest() {

    /**
     * Reads the book ids of an adapter whose items are BookListResp; the cast throws
     * ClassCastException for any other item type, so it only suits the book-list adapters used
     * here.
     */
    private fun ids(a: BaseQuickAdapter<*, *>) = a.data.map { (it as BookListResp).extBookId }

    @Test
    fun channelTabSplitsChannelsByClassAndSideTabsListTheirBooks() {
        val main = launch<MainActivity>()
        main.findViewById<View>(R.id.tab_channel).performClick()
        settle()
        val tab = main.supportFragmentManager.findFragmentByTag("tab2") as ChannelFragment
        val pager = tab.requireView().findViewById<ViewPager>(R.id.view_pager_channel)
        // Polled rather than read at once, because the two class pages appear only after the
        // channel list arrives.
        waitUntil { pager.adapter!!.count == 2 }
        // getItem is called on the pager adapter to reach the page fragments, so their channels
        // lists can be read directly.
        val pages = (0..1).map { (pager.adapter as FragmentStatePagerAdapter).getItem(it) as SubChannelFragment }
        assertEquals(listOf("都市", "玄幻"), pages[0].channels.map { it.channelName })
        assertEquals(listOf("言情", "古代"), pages[1].channels.map { it.channelName })
        val sub = pages[0]
        // A local function, so each call looks up whatever fragment sits in the container now; the
        // side tab replaces it, so a saved reference would be the old one.
        fun shown() = sub.childFragmentManager.findFragmentById(R.id.container) as ChannelInfoFragment?
        waitUntil { shown()?.adapter?.data?.size == 2 }
        assertEquals(listOf(101L, 104L), ids(shown()!!.adapter))
        sub.requireView().findViewById<DslTabLayout>(R.id.tab_side).getChildAt(1).performClick()
        // Both conditions are needed, because the size alone already holds for the first channel's
        // two books.
        waitUntil { shown()?.channelId == 2L && shown()!!.adapter.data.size == 2 }
        assertEquals(listOf(102L, 103L), ids(shown()!!.adapter))
    }

    @Test
    fun aRecreatedChannelTabKeepsTwoPagesAndTwoTabs() {
        // Built through the controller rather than launch, so the same activity can be recreated
        // below.
        val c = Robolectric.buildActivity(MainActivity::class.java).setup()
        c.get().findViewById<View>(R.id.tab_channel).performClick()
        settle()
        // the new screen gets the kept channel list, then the server's answer again
        c.recreate()
        val tab = c.get().supportFragmentManager.findFragmentByTag("tab2") as ChannelFragment
        waitUntil { tab.viewModel.loadState.value == 3 }
        settle()
        val v = tab.requireView()
        // Pager count and tab count are paired so one assertion catches either going wrong after
        // recreation; for example, tabs added again on top of the kept ones would read 2 to 4.
        assertEquals(2 to 2, v.findViewById<ViewPager>(R.id.view_pager_channel).adapter!!.count to
            v.findViewById<DslTabLayout>(R.id.tab_layout).childCount)
    }

    @Test
    fun channelGridOpensTheTappedChannelWhoseListLoadsMore() {
        val grid = launch<ChannelActivity>()
        // The six rows are each class header, whose channel is null, followed by its channels, as
        // the next assertion spells out.
        waitUntil { grid.adapter.data.size == 6 }
        assertEquals(listOf(null, "都市", "玄幻", null, "言情", "古代"), grid.adapter.data.map { it.channel?.channelName })
        settle()
        // Position 4 is the first channel of the second class, so the started intent must carry
        // channelId 3.
        grid.findViewById<RecyclerView>(R.id.rlv_channel).findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        val intent = nextStarted()
        assertEquals(ChannelInfoActivity::class.java.name, intent.component!!.className)
        assertEquals(3L, intent.getLongExtra("channelId", 0))
        // pages of one book: 201, then 204, then an empty page ends the list
        val controller = Robolectric.buildActivity(ChannelInfoActivity::class.java, intent)
        // The view model is taken from the activity before it is created, so pageSize can be set
        // before setup starts the first load; the test relies on the activity getting this same
        // instance.
        val vm = ViewModelProvider(controller.get())[ChannelInfoViewModel::class.java]
        vm.pageSize = 1
        val info = controller.setup().get()
        // each page comes from the test's own call: the library's auto load would fire at random on Robolectric's clock
        info.adapter.loadMoreModule.isAutoLoadMore = false
        waitUntil { vm.loadState.value == 3 }
        assertEquals(listOf(201L), ids(info.adapter))
        assertEquals("言情", info.findViewById<TitleBar>(R.id.title_bar).title)
        info.adapter.loadMoreModule.loadMoreToLoading()
        waitUntil { vm.loadState.value == 6 }
        assertEquals(listOf(201L, 204L), ids(info.adapter))
        info.adapter.loadMoreModule.loadMoreToLoading()
        // The empty third page leaves the data as it was and moves the load-more status to End.
        waitUntil { vm.loadState.value == 8 }
        assertEquals(listOf(201L, 204L), ids(info.adapter))
        assertEquals(LoadMoreStatus.End, info.adapter.loadMoreModule.loadMoreStatus)
    }

    @Test
    fun aFailingServerShowsTheErrorViewsAndTheGridRetries() {
        // Set before launch so the very first load fails and the adapter's empty layout shows the
        // retry text.
        server.failing = true
        val grid = launch<ChannelActivity>()
        waitUntil { grid.viewModel.loadState.value == 4 }
        val error = grid.adapter.emptyLayout!!.getChildAt(0) as TextView
        assertEquals(app.getString(R.string.load_error_retry), error.text)
        server.failing = false
        // Clicking the error text loads again; the server works by then, so the six rows arrive.
        error.performClick()
        waitUntil { grid.adapter.data.size == 6 }
        // Failing again, so ChannelInfoActivity, started for channel 1, also fails its first load
        // and shows the same retry text.
        server.failing = true
        val info = launch<ChannelInfoActivity>(Intent(app, ChannelInfoActivity::class.java).putExtra("channelId", 1L))
        waitUntil { info.viewModel.loadState.value == 4 }
        assertEquals(app.getString(R.string.load_error_retry), (info.adapter.emptyLayout!!.getChildAt(0) as TextView).text)
    }
}
