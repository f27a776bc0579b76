/*
 * Checks start-up. The main screen opens on the bookshelf with four labelled tabs, and each tab
 * click shows its fragment under the tags tab0 to tab3. A forced update from the stub server
 * finishes the activity once its dialog is dismissed. ServiceLoaders hands out the coroutine main
 * dispatcher factory and an exception handler. The file opts in to InternalCoroutinesApi because
 * MainDispatcherFactory comes from kotlinx.coroutines.internal.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package com.ho.seagull

import android.widget.TextView
import com.ho.seagull.ktx.ServiceLoaders
import com.ho.seagull.ui.MainActivity
import com.ho.seagull.ui.channel.ChannelFragment
import com.ho.seagull.ui.main.bookshelf.BookshelfFragment
import com.ho.seagull.ui.main.mail.BookStoreFragment
import com.ho.seagull.ui.main.my.MineFragment
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.internal.MainDispatcherFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {

    @Test
    fun startsOnTheBookshelfWithFourTabs() {
        val activity = launch<MainActivity>()
        settle()
        val tabs = listOf(R.id.tab_bookshelf, R.id.tab_store, R.id.tab_channel, R.id.tab_mine)
        assertEquals(listOf("书架", "书城", "分类", "我的"), tabs.map { activity.findViewById<TextView>(it).text })
        fun shown(tag: String) = activity.supportFragmentManager.findFragmentByTag(tag)
        assertTrue(shown("tab0") is BookshelfFragment && shown("tab0")!!.isVisible)
        // Clicking all four in order leaves the last one, Mine, visible, and the bookshelf hidden.
        tabs.forEach { activity.findViewById<TextView>(it).performClick() }
        assertTrue(shown("tab1") is BookStoreFragment && shown("tab2") is ChannelFragment)
        assertTrue(shown("tab3") is MineFragment && shown("tab3")!!.isVisible)
        assertFalse(shown("tab0")!!.isVisible)
    }

    @Test
    fun forcedUpdateFinishesTheActivity() {
        server.forceUpdate = true
        val activity = launch<MainActivity>()
        // Waits for the update dialog, since dismissing it is what must finish the activity.
        waitUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog() != null }
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss()
        settle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun serviceLoadersHandOutTheAndroidImplementations() {
        val factory = ServiceLoaders.loadMainDispatcherFactories().next() as MainDispatcherFactory
        // Given an empty list, the first factory must create Android's handler-based dispatcher.
        assertTrue(factory.createDispatcher(emptyList()) is HandlerDispatcher)
        assertTrue(ServiceLoaders.loadExceptionHandlers().next() is CoroutineExceptionHandler)
    }
}
