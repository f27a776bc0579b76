package com.ho.seagull

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.session.UserSession
import com.ho.seagull.ui.chapter.ChapterListFragment
import com.ho.seagull.ui.read.ReadBookActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** Shared setup: the stub book server (ApiClient pointed at it), a clean session, waiting helpers. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        val server: StubServer by lazy { StubServer.startForApp() }
    }

    @Before
    fun resetShared() {
        server.failing = false
        server.forceUpdate = false
        UserSession.user = null
        // as Android does at a process start, the providers that the manifest declares are created
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
    }

    val app: App get() = RuntimeEnvironment.getApplication() as App

    /** Runs the main looper until [cond] holds (network replies come from other threads). */
    fun waitUntil(timeoutMs: Long = 5000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            assertTrue("timed out waiting", System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
    }

    /** Lets queued work and replies finish for a moment. */
    fun settle(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    inline fun <reified A : Activity> launch(intent: Intent? = null): A =
        Robolectric.buildActivity(A::class.java, intent).setup().get()

    /** Opens the reader's chapter list and gives it once it shows [n] chapters. */
    fun ReadBookActivity.chapterList(n: Int = 3): ChapterListFragment {
        findViewById<View>(R.id.tv_chapter_list).performClick()
        fun list() = supportFragmentManager.fragments.filterIsInstance<ChapterListFragment>().firstOrNull()
        waitUntil { list()?.adapter?.itemCount == n }
        return list()!!
    }

    /** The next activity the app asked to start (fails when none). */
    fun nextStarted(): Intent = shadowOf(app).nextStartedActivity!!

    /** The texts of the visible text views under [view]. */
    fun texts(view: View): List<String> = view.allViews()
        .filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList()

    private fun View.allViews(): Sequence<View> = sequence {
        yield(this@allViews)
        if (this@allViews is android.view.ViewGroup) for (i in 0 until childCount) yieldAll(getChildAt(i).allViews())
    }
}
