/*
 * Exercises the book store tab and the list screens it opens. The tap helper clicks a view and
 * reduces the started intent to its class plus its bookId, rankType and homeType extras. info,
 * rank and plain build the matching expected pairs, so each navigation check is a single
 * assertEquals. withoutFirst builds a changed HomeResp; setting it on homeData checks that rows
 * already on screen bind again to the new lists. The load-more tests turn off auto load and shrink
 * pageSize so the test asks for each page, and they switch server.failing to reach the error and
 * retry paths.
 */
package com.ho.seagull

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.session.UserSession
import com.angcyo.tablayout.DslTabLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.google.gson.Gson
import com.ho.seagull.data.db.entity.User
import com.ho.seagull.data.model.BoyHotRankEntity
import com.ho.seagull.data.model.EndEntity
import com.ho.seagull.data.model.GirlEndRankEntity
import com.ho.seagull.data.model.HomeResp
import com.ho.seagull.ui.MainActivity
import com.ho.seagull.ui.channel.ChannelActivity
import com.ho.seagull.ui.daily.DailyActivity
import com.ho.seagull.ui.end.EndActivity
import com.ho.seagull.ui.info.BookInfoActivity
import com.ho.seagull.ui.main.mail.BookStoreFragment
import com.ho.seagull.ui.main.mail.man.ManFragment
import com.ho.seagull.ui.main.mail.pick.PickFragment
import com.ho.seagull.ui.main.mail.pick.PickTabAdapter
import com.ho.seagull.ui.main.mail.woman.WomanFragment
import com.ho.seagull.ui.rank.BookListActivity
import com.ho.seagull.ui.rank.RankActivity
import com.ho.seagull.ui.search.SearchActivity
import com.ho.seagull.ui.top100.Top100Activity
import com.ho.seagull.ui.updating.UpdatingActivity
import com.ho.seagull.ui.vip.VipShopActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class StoreTest : AppTest() {

    private fun store(): BookStoreFragment {
        val main = launch<MainActivity>()
        main.findViewById<View>(R.id.tab_store).performClick()
        settle()
        return main.supportFragmentManager.findFragmentByTag("tab1") as BookStoreFragment
    }

    /** Taps [v] and gives the class and the extras of the screen it started. */
    private fun tap(v: View): Pair<String, List<Any?>> {
        v.performClick()
        val i = nextStarted()
        // A missing extra reads as null, so a screen started with no extras gives three nulls,
        // which is what plain() expects.
        return i.component!!.className to listOf("bookId", "rankType", "homeType").map { i.extras?.get(it) }
    }

    /**
     * A book info screen carries only bookId, as a string.
     */
    private fun info(id: String) = BookInfoActivity::class.java.name to listOf<Any?>(id, null, null)
    private fun rank(type: Int, home: Int) = RankActivity::class.java.name to listOf<Any?>(null, type, home)
    private fun <A> plain(c: Class<A>) = c.name to listOf<Any?>(null, null, null)
    /**
     * findViewHolderForAdapterPosition returns null for rows not laid out, so callers settle
     * before using it.
     */
    private fun RecyclerView.row(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView
    private fun View.rows(id: Int) = findViewById<RecyclerView>(id)
    private fun errorView(a: BaseQuickAdapter<*, *>) = a.emptyLayout!!.getChildAt(0)
    /**
     * The books bound to a row's inner rlv_hot list.
     */
    private fun inner(row: View) = (row.rows(R.id.rlv_hot).adapter as BaseQuickAdapter<*, *>).data

    /** [home] as the server might answer next: the first book of each list [keys] gone. */
    private fun withoutFirst(home: HomeResp, vararg keys: String): HomeResp = Gson().toJsonTree(home).asJsonObject.let { o ->
        keys.forEach { o.getAsJsonArray(it).remove(0) }
        Gson().fromJson(o, HomeResp::class.java)
    }

    @Test
    fun pickPageShowsItsSectionsAndOpensScreens() {
        // The first home load fails, so the retry on the error view runs before the sections are
        // checked.
        server.failing = true
        val pick = store().pages[0] as PickFragment
        waitUntil { pick.viewModel.loadingState.value == 4 }
        server.failing = false
        errorView(PickFragment.adapterOf(pick)).performClick()
        // Seven sections once the retried load succeeds, the one at index 5 being the end ranking.
        waitUntil { pick.pickItems.size == 7 }
        settle()
        assertEquals(listOf(102L, 104L, 202L, 204L), (pick.pickItems[5] as EndEntity).endRanks.map { it.extBookId })
        val v = pick.requireView()
        assertEquals(plain(Top100Activity::class.java), tap(v.findViewById(R.id.tv_top_10)))
        assertEquals(plain(DailyActivity::class.java), tap(v.findViewById(R.id.tv_daily)))
        // The rank entry opens RankActivity with rankType 1 and homeType 0.
        assertEquals(rank(1, 0), tap(v.findViewById(R.id.tv_rank)))
        assertEquals(plain(EndActivity::class.java), tap(v.findViewById(R.id.tv_end)))
        assertEquals(plain(UpdatingActivity::class.java), tap(v.findViewById(R.id.tv_updating)))
        assertEquals(plain(ChannelActivity::class.java), tap(v.findViewById(R.id.tv_channel)))
        val home = v.rows(R.id.rlv_home)
        // pick tabs: hot, then click
        val tabs = v.rows(R.id.rlv_pick)
        assertEquals(listOf(101L, 102L, 103L, 201L, 202L), (tabs.adapter as PickTabAdapter).data.map { it.extBookId })
        v.findViewById<DslTabLayout>(R.id.tab_layout).getChildAt(1).performClick()
        assertEquals(listOf(101L, 102L, 104L, 202L, 203L), (tabs.adapter as PickTabAdapter).data.map { it.extBookId })
        settle()
        assertEquals(info("101"), tap(tabs.getChildAt(0)))
        val hot = home.row(2).rows(R.id.rlv_hot)
        assertEquals(info("101"), tap(hot.getChildAt(0)))
        // The last cell of the hot row opens the VIP shop instead of a book.
        assertEquals(plain(VipShopActivity::class.java), tap(hot.getChildAt(hot.childCount - 1)))
        assertEquals(info("101"), tap(home.row(3).rows(R.id.rlv_hot).getChildAt(0)))
        assertEquals(info("101"), tap(home.row(4).rows(R.id.rlv_hot).getChildAt(0)))
        assertEquals(info("102"), tap(home.row(5).rows(R.id.rlv_hot).getChildAt(0)))
        assertEquals(info("102"), tap(home.row(6).rows(R.id.rlv_hot).getChildAt(0)))
        // as after a reload: the shown rows are bound again with the new answer, the click tab still chosen
        val next = withoutFirst(pick.viewModel.homeData.value!!, "hotRank", "clickRank", "recommendRank", "endRank", "guessLikeBook")
        pick.viewModel.homeData.value = next
        settle()
        // Rows 2 to 6 must now hold the five shortened lists in order.
        assertEquals(listOf(next.hotRank, next.clickRank, next.recommendRank, next.endRank, next.guessLikeBook), (2..6).map { inner(home.row(it)) })
        // The pick tab list follows the shortened click ranking, because that tab is still
        // selected.
        assertEquals(next.clickRank.map { it.extBookId }, (tabs.adapter as PickTabAdapter).data.map { it.extBookId })
    }

    @Test
    fun manAndWomanPagesShowTheirRanksAndMenuOpensScreens() {
        val store = store()
        val man = store.pages[1] as ManFragment
        val woman = store.pages[2] as WomanFragment
        // Both pages are polled together, and each must reach four items.
        waitUntil { man.items.size == 4 && woman.items.size == 4 }
        settle()
        assertEquals(listOf(101L, 103L), (man.items[1] as BoyHotRankEntity).boyHotRanks.map { it.extBookId })
        assertEquals(listOf(202L, 204L), (woman.items[2] as GirlEndRankEntity).girlEndRanks.map { it.extBookId })
        val m = man.requireView().rows(R.id.rlv_man)
        val w = woman.requireView().rows(R.id.rlv_woman)
        (1..3).forEach {
            // Section i's title opens RankActivity with rankType 5+i on the man page (6, 7, 8) and
            // 8+i on the woman page (9, 10, 11), with homeType 1 and 2.
            assertEquals(rank(5 + it, 1), tap(m.row(it).findViewById(R.id.ll_title)))
            assertEquals(rank(8 + it, 2), tap(w.row(it).findViewById(R.id.ll_title)))
        }
        assertEquals(info("101"), tap(m.row(1).rows(R.id.rlv_hot).getChildAt(0)))
        assertEquals(info("102"), tap(m.row(2).rows(R.id.rlv_hot).getChildAt(0)))
        // The second cell, so index 1 opens book 202.
        assertEquals(info("202"), tap(w.row(3).rows(R.id.rlv_hot).getChildAt(1)))
        val boy = withoutFirst(man.viewModel.homeData.value!!, "boyHotRank", "boyEndRank", "boyHotSearchRank")
        man.viewModel.homeData.value = boy
        settle()
        assertEquals(listOf(boy.boyHotRank, boy.boyEndRank, boy.boyHotSearchRank), (1..3).map { inner(m.row(it)) })
        // Posting true on storeTitleSolid must turn the title bar to the primary color.
        com.jeremyliao.liveeventbus.LiveEventBus.get<Boolean>("storeTitleSolid").post(true)
        settle()
        val bar = store.requireView().findViewById<View>(R.id.title_bar).background
        assertEquals(app.getColor(R.color.colorPrimary), (bar as android.graphics.drawable.ColorDrawable).color)
        val menu = store.requireView().findViewById<Toolbar>(R.id.toolbar).menu
        // Menu items are passed to onCompatOptionsItemSelected directly instead of clicking the
        // toolbar.
        store.onCompatOptionsItemSelected(menu.findItem(R.id.go_search))
        assertEquals(plain(SearchActivity::class.java).first, nextStarted().component!!.className)
        store.onCompatOptionsItemSelected(menu.findItem(R.id.go_credit))
        assertEquals(plain(VipShopActivity::class.java).first, nextStarted().component!!.className)
    }

    @Test
    fun storeMenuHidesTheVipShopForAVip() {
        val now = System.currentTimeMillis()
        // A VIP window around now should hide the credit item.
        UserSession.user = User(1, "t", vipStatus = 1, vipStartTime = now - 1000, vipEndTime = now + 100000)
        val menu = store().requireView().findViewById<Toolbar>(R.id.toolbar).menu
        assertFalse(menu.findItem(R.id.go_credit).isVisible)
    }

    /**
     * Launches a list screen with integer extras, and returns only once its state reaches 3, so
     * callers can read its data at once.
     */
    private inline fun <reified A : BookListActivity<*>> list(vararg extras: Pair<String, Int>): A {
        val intent = Intent(app, A::class.java)
        extras.forEach { intent.putExtra(it.first, it.second) }
        return launch<A>(intent).also { a -> waitUntil { a.viewModel.state.value == 3 } }
    }

    private fun ids(a: BookListActivity<*>) = a.adapter.data.map { it.extBookId }

    @Test
    fun bookListsShowTheirFilterAndOpenBookInfo() {
        assertEquals(listOf(102L, 104L, 202L, 204L), ids(list<RankActivity>("rankType" to 4, "homeType" to 0)))
        assertEquals(listOf(101L, 103L), ids(list<RankActivity>("rankType" to 6, "homeType" to 1)))
        // Top 100 shows nine books from the stub data.
        assertEquals(9, ids(list<Top100Activity>()).size)
        assertEquals(listOf(101L, 103L, 201L, 203L), ids(list<DailyActivity>()))
        assertEquals(listOf(101L, 103L, 201L, 203L), ids(list<UpdatingActivity>()))
        val end = list<EndActivity>()
        assertEquals(listOf(102L, 104L, 202L, 204L), ids(end))
        settle()
        assertEquals(info("102"), tap(end.findViewById<RecyclerView>(R.id.rlv_book).getChildAt(0)))
    }

    private fun loadMore(a: BookListActivity<*>, state: Int) {
        a.adapter.loadMoreModule.loadMoreToLoading()
        waitUntil { a.viewModel.state.value == state }
    }

    @Test
    fun loadMoreAppendsPagesUntilAShortOneAndRetriesAFailure() {
        // Each of the three screens runs the same steps: a two-book first page, a failed
        // load-more, a retried page that makes four, then a page that adds nothing and ends the
        // list.
        for (a in listOf(list<EndActivity>(), list<UpdatingActivity>(), list<DailyActivity>())) {
            a.viewModel.pageSize = 2
            a.adapter.loadMoreModule.isAutoLoadMore = false // as in ChannelTest, the test asks for each page
            // Starts the load again so the smaller pageSize applies; the wait expects two books.
            a.retry()
            waitUntil { ids(a).size == 2 }
            server.failing = true
            // The failed load-more reaches state 7 with status Fail, and the next call, with the
            // server back, appends two books.
            loadMore(a, 7)
            assertEquals(LoadMoreStatus.Fail, a.adapter.loadMoreModule.loadMoreStatus)
            server.failing = false
            loadMore(a, 6)
            assertEquals(4, ids(a).size)
            assertEquals(LoadMoreStatus.Complete, a.adapter.loadMoreModule.loadMoreStatus)
            loadMore(a, 8)
            assertEquals(4, ids(a).size)
            assertEquals(LoadMoreStatus.End, a.adapter.loadMoreModule.loadMoreStatus)
        }
    }

    @Test
    fun aFailingServerShowsTheErrorViewAndRetryLoadsAgain() {
        server.failing = true
        val a = launch<DailyActivity>()
        waitUntil { a.viewModel.state.value == 4 }
        server.failing = false
        // Clicking the error view loads the list again, now with the server working.
        errorView(a.adapter).performClick()
        waitUntil { a.viewModel.state.value == 3 }
        assertEquals(listOf(101L, 103L, 201L, 203L), ids(a))
    }

    @Test
    fun searchShowsHotKeysAndBooksAndSearchesWithLoadMore() {
        val a = launch<SearchActivity>()
        val keys = a.findViewById<RecyclerView>(R.id.rlv_hot_key)
        val hot = a.findViewById<RecyclerView>(R.id.rlv_hot_search)
        // Hot keys and hot books are separate lists, each of which must fill to four.
        waitUntil { keys.adapter!!.itemCount == 4 && hot.adapter!!.itemCount == 4 }
        assertEquals(listOf("兵王", "修仙", "總裁", "醫妃"), texts(keys))
        assertEquals(info("101"), tap(hot.getChildAt(0)))
        // Tapping a hot key runs a search for it, which matches one book.
        keys.getChildAt(0).performClick()
        waitUntil { a.viewModel.state.value == 3 }
        assertEquals(listOf(101L), a.adapter.data.map { it.extBookId })
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.rlv_book).visibility)
        // a failed search shows the error view; retry searches again, then load-more
        a.viewModel.pageSize = 1
        a.findViewById<android.widget.EditText>(R.id.et_search).setText("王")
        server.failing = true
        a.findViewById<View>(R.id.tv_search).performClick()
        waitUntil { a.viewModel.state.value == 4 }
        server.failing = false
        errorView(a.adapter).performClick()
        waitUntil { a.viewModel.state.value == 3 }
        assertEquals(listOf(101L), a.adapter.data.map { it.extBookId })
        // With pageSize 1, the first load-more appends 103, and the second adds nothing and
        // reaches state 8.
        a.adapter.loadMoreModule.loadMoreToLoading()
        waitUntil { a.adapter.data.size == 2 }
        assertEquals(listOf(101L, 103L), a.adapter.data.map { it.extBookId })
        a.adapter.loadMoreModule.loadMoreToLoading()
        waitUntil { a.viewModel.state.value == 8 }
        assertEquals(2, a.adapter.data.size)
    }
}
