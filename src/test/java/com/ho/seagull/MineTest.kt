/*
 * Covers the Mine tab and the screens it opens: the logged-out and logged-in views, login and
 * logout through screens that return results, the VIP time window, each tool entry, a cold start
 * with a stored user, and feedback. signedIn puts one user on the stub server and another copy in
 * the database and UserSession. The server copy keeps the real VIP status, while the local copies
 * hold vipStatus 0. The result helper runs a started activity by hand and passes its result back
 * to the main activity through Robolectric's shadow. That helper needs main to be set first, which
 * mine() does.
 */
package com.ho.seagull

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.session.UserSession
import com.google.gson.Gson
import com.ho.seagull.data.db.entity.ReadRecord
import com.ho.seagull.data.db.entity.User
import com.ho.seagull.ui.MainActivity
import com.ho.seagull.ui.about.AboutActivity
import com.ho.seagull.ui.feedback.FeedBackActivity
import com.ho.seagull.ui.login.LoginActivity
import com.ho.seagull.ui.main.my.MineFragment
import com.ho.seagull.ui.order.BookOrderActivity
import com.ho.seagull.ui.record.ReadRecordActivity
import com.ho.seagull.ui.rule.PrivacyActivity
import com.ho.seagull.ui.setting.SettingActivity
import kotlinx.android.synthetic.main.activity_feed_back.*
import kotlinx.android.synthetic.main.fragment_mine.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A user the server knows and the app has stored, as after a login. */
fun signedIn(vipStart: Long? = null, vipEnd: Long? = null): User {
    // The id grows with the server's user count, so repeated calls give distinct ids (9000 with no
    // users yet, then 9001); the nanoTime token keeps tokens distinct too. vipStatus is 1 only
    // when a start is given.
    val user = User(9000L + AppTest.server.users.size, "t${System.nanoTime()}", "vip", null, null,
        if (vipStart != null) 1 else 0, vipStart, vipEnd)
    AppTest.server.users[user.idToken] = Gson().toJsonTree(user).asJsonObject
    // The stored and session copies carry vipStatus 0 while the server's copy, keyed by its token,
    // keeps the real status.
    App.db.userDao.saveUser(user.copy(vipStatus = 0))
    UserSession.user = user.copy(vipStatus = 0)
    return user
}

class MineTest : AppTest() {

    /**
     * Set by mine() and read by result(), which delivers results to this activity, so a test must
     * call mine before result.
     */
    private lateinit var main: MainActivity

    private fun mine(): MineFragment {
        main = launch()
        // showTab(3) selects the Mine tab, which is found below under the tag tab3.
        main.showTab(3)
        settle()
        return main.supportFragmentManager.findFragmentByTag("tab3") as MineFragment
    }

    /** Runs the activity [request] asked for, lets [act] finish it and hands its result back. */
    private fun <A : Activity> result(request: Intent, cls: Class<A>, act: (A) -> Unit) {
        val screen = Robolectric.buildActivity(cls, request).setup().get()
        act(screen)
        // receiveResult needs the screen's result code and intent, so the helper first waits until
        // the screen is finishing.
        waitUntil { screen.isFinishing }
        shadowOf(main).receiveResult(request, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        settle()
    }

    @Test
    fun loggedOutShowsWelcomeAndTools() {
        val f = mine()
        // isShown needs the view and all its ancestors to be visible, so this checks that the
        // views really appear, not just their own visibility flags.
        assertTrue(f.tv_welcome.isShown && f.tv_button.isShown)
        assertFalse(f.tv_name.isShown)
        assertEquals(listOf("我的订单", "阅读记录", "我的消息", "给个好评", "夜间模式"), texts(f.rlv_tools))
        assertEquals(listOf("意见反馈", "隐私政策", "关于我们"), texts(f.rlv_tools_2))
    }

    @Test
    fun loginShowsTheServersUserAndLogoutTheWelcome() {
        val f = mine()
        f.tv_button.performClick()
        // Signing in on the login screen should yield the server user that is read on the next
        // line by its token.
        result(nextStarted(), LoginActivity::class.java) { it.findViewById<View>(R.id.btn_sign_in).performClick() }
        val user = server.users.getValue("stub-token-reader@example.com")
        assertEquals("reader", f.tv_name.text)
        assertEquals("ID:${user["userId"].asLong}", f.tv_des.text)
        // The server's user id must reach the database as well as the view.
        assertEquals(user["userId"].asLong, App.db.userDao.getUser()!!.userId)

        f.iv_setting.performClick()
        result(nextStarted(), SettingActivity::class.java) { it.findViewById<View>(R.id.tv_logout).performClick() }
        // Logout clears both the stored user and the session, and the welcome views return.
        assertNull(App.db.userDao.getUser())
        assertNull(UserSession.user)
        assertTrue(f.tv_welcome.isShown && f.tv_button.isShown)
        assertFalse(f.tv_name.isShown)
    }

    @Test
    fun vipUserShowsEndDateAndNoCreditEntry() {
        val now = System.currentTimeMillis()
        // A window that began a second ago and ends in three days, so the user counts as VIP now.
        signedIn(now - 1000, now + 86_400_000L * 3)
        val f = mine()
        // Polled because the end date is not yet set when the tab first shows.
        waitUntil { f.tv_vip_end.text.isNotEmpty() }
        assertEquals(com.ho.seagull.utils.DateFormatUtil.formatDate(now + 86_400_000L * 3, "yyyy-MM-dd"), f.tv_vip_end.text)
        assertEquals("续费VIP", f.tv_buy_vip.text)
        // For a VIP, the store tab hides its credit menu item.
        main.showTab(1)
        val store = main.supportFragmentManager.findFragmentByTag("tab1")!!
        assertFalse(store.requireView().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.go_credit).isVisible)
    }

    @Test
    fun vipWindowEdges() {
        val f = mine()
        val now = System.currentTimeMillis()
        // Sets a user straight on the fragment and reports whether an end date is shown, which is
        // how the fragment marks the user as VIP.
        fun vip(status: Int, start: Long, end: Long): Boolean {
            f.updateUserInfo(User(1, "x", "n", null, null, status, start, end))
            return f.tv_vip_end.text.isNotEmpty()
        }
        // Only status 1 with now inside start and end shows the date. An end one millisecond ago,
        // a start a minute ahead, or status 0 each show none.
        assertTrue(vip(1, now - 60_000, now + 60_000))
        assertFalse(vip(1, now - 60_000, now - 1))
        assertFalse(vip(1, now + 60_000, now + 120_000))
        assertFalse(vip(0, now - 60_000, now + 60_000))
        // A null user clears the date to an empty string.
        f.updateUserInfo(null)
        assertEquals("", f.tv_vip_end.text)
    }

    @Test
    fun eachToolOpensItsScreen() {
        val f = mine()
        // Taps by child index, which matches the adapter position only while the list is
        // unscrolled.
        fun tap(list: androidx.recyclerview.widget.RecyclerView, i: Int) = list.getChildAt(i).performClick()
        tap(f.rlv_tools, 0) // orders: logged in only
        tap(f.rlv_tools, 2)
        tap(f.rlv_tools, 4)
        // None of the taps at 0, 2 and 4 started an activity, since the orders tool needs a login.
        assertNull(shadowOf(app).nextStartedActivity)
        tap(f.rlv_tools, 1)
        assertEquals(ReadRecordActivity::class.java.name, nextStarted().component!!.className)
        tap(f.rlv_tools, 3)
        // The review tool opens a dialog whose tv_appraise view starts a market intent for the
        // app's own package.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_appraise).performClick()
        assertEquals("market://details?id=com.ho.seagull", nextStarted().dataString)
        tap(f.rlv_tools_2, 0)
        assertEquals(FeedBackActivity::class.java.name, nextStarted().component!!.className)
        tap(f.rlv_tools_2, 1)
        // The privacy tool starts its screen with type 1.
        assertEquals(1, nextStarted().getIntExtra("type", 0))
        tap(f.rlv_tools_2, 2)
        assertEquals(AboutActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun loggedInTheOrderToolListsTheUsersOrders() {
        val user = signedIn()
        // One stored order for this user; the orders screen must show its sku.
        server.orders.add(Gson().toJsonTree(mapOf("userId" to user.userId, "orderId" to "o1",
            "skus" to listOf("vip_year"), "purchaseTime" to 1, "purchaseState" to 1)).asJsonObject)
        mine().rlv_tools.getChildAt(0).performClick()
        val orders = launch<BookOrderActivity>(nextStarted())
        waitUntil { texts(orders.window.decorView).contains("vip_year") }
    }

    @Test
    fun aColdStartTakesTheStoredUserWhoseVipTheServerEnded() {
        val now = System.currentTimeMillis()
        // On the server, the VIP window ran from two days ago to yesterday.
        val user = signedIn(now - 86_400_000L * 2, now - 86_400_000L)
        // The stored copy claims a day of VIP is still left.
        App.db.userDao.saveUser(user.copy(vipEndTime = now + 86_400_000L))
        UserSession.user = null
        // onCreate runs again so the stored user is loaded as at a fresh start.
        app.onCreate() // the app starts again, the user stored
        main = launch()
        main.showTab(1)
        val store = main.supportFragmentManager.findFragmentByTag("tab1")!!
        // At start-up the stored end date still applies, so the credit item stays hidden.
        assertFalse(store.requireView().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.go_credit).isVisible)
        main.showTab(3)
        // The session then takes the server's end date, and since that window is over, the Mine
        // tab shows no end date.
        waitUntil { UserSession.user?.vipEndTime == user.vipEndTime }
        settle()
        assertEquals("", (main.supportFragmentManager.findFragmentByTag("tab3") as MineFragment).tv_vip_end.text)
    }

    @Test
    fun smallScreensShowTheirText() {
        // The record's 180_000 milliseconds appear in the list as three minutes read.
        App.db.readRecordDao.insert(ReadRecord(7, "兵王归来", 180_000))
        assertTrue(texts(launch<ReadRecordActivity>().window.decorView).containsAll(listOf("兵王归来", "已读3分钟")))
        val privacy = launch<PrivacyActivity>(Intent(app, PrivacyActivity::class.java).putExtra("type", 1))
        assertTrue(texts(privacy.window.decorView).single().startsWith("隐私政策"))
        assertTrue(texts(launch<AboutActivity>().window.decorView).single().contains(App.version))
    }

    @Test
    fun feedbackRefusesBlankAndSendsText() {
        val screen = launch<FeedBackActivity>()
        // Blank input is refused with a toast, and the screen stays open.
        screen.et_feed.setText("   ")
        screen.button_report.performClick()
        settle()
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
        // Text with spaces around it is accepted, the screen finishes, and the server's feedback
        // contains the words.
        screen.et_feed.setText(" 目录加载慢 ")
        screen.button_report.performClick()
        waitUntil { screen.isFinishing }
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast())
        assertTrue(server.feedback.contains("目录加载慢"))
    }
}
