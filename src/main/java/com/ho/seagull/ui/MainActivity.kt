/*
 * Switches four tab fragments by hiding every fragment, then showing the one tagged "tab<index>"
 * or creating it on first use. On creation it starts the view model's update check and
 * upAllBookToc. When the update result has isUpdate 1, it shows a download dialog, which is forced
 * when isForce is 1.
 */
package com.ho.seagull.ui

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.main.FinishActivityRef
import app.main.ForceUpdateHandler
import com.allenliu.versionchecklib.v2.AllenVersionChecker
import com.allenliu.versionchecklib.v2.builder.UIData
import com.ho.seagull.R
import com.ho.seagull.base.VMBaseActivity
import com.ho.seagull.ui.channel.ChannelFragment
import com.ho.seagull.ui.main.bookshelf.BookshelfFragment
import com.ho.seagull.ui.main.mail.BookStoreFragment
import com.ho.seagull.ui.main.my.MineFragment
import com.ho.seagull.utils.getCompatColor

/** The launcher: four tabs, bookshelf, book store, channels and mine. */
class MainActivity : VMBaseActivity<MainViewModel>(R.layout.activity_main) {

    /**
     * Positions match newTab: 0 bookshelf, 1 store, 2 channel, 3 mine.
     */
    private val tabIds = intArrayOf(R.id.tab_bookshelf, R.id.tab_store, R.id.tab_channel, R.id.tab_mine)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        tabIds.forEachIndexed { index, id ->
            findViewById<TextView>(id).setOnClickListener { showTab(index) }
        }
        // After recreation the fragment manager restores the added fragments, so only a fresh
        // start shows the first tab.
        if (savedInstanceState == null) showTab(0)
        viewModel.updateResult.observe(this) { resp ->
            if (resp.isUpdate != 1) return@observe
            AllenVersionChecker.getInstance().downloadOnly(
                UIData.create().setTitle(getString(R.string.update_title))
                    .setContent(resp.updateContent).setDownloadUrl(resp.downloadUrl)
            ).apply {
                if (resp.isForce == 1) setForceUpdateListener(ForceUpdateHandler(FinishActivityRef(this@MainActivity)))
            }.executeMission(this)
        }
        viewModel.checkUpdate()
        viewModel.upAllBookToc()
    }

    fun showTab(index: Int) {
        val tag = "tab$index"
        val transaction = supportFragmentManager.beginTransaction()
        // Hides every fragment the manager holds, so only the chosen tab stays visible.
        supportFragmentManager.fragments.forEach { transaction.hide(it) }
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            transaction.add(R.id.fl_content, newTab(index), tag)
        } else {
            transaction.show(fragment)
        }
        // commitNow applies the change at once, so a quick second tap finds the fragment by its
        // tag instead of adding a duplicate.
        transaction.commitNow()
        // Gives the selected tab's label colorPrimary and the other labels color_666666.
        tabIds.forEachIndexed { i, id ->
            findViewById<TextView>(id).setTextColor(
                getCompatColor(if (i == index) R.color.colorPrimary else R.color.color_666666)
            )
        }
    }

    /**
     * Any index above 2 gives the mine page.
     */
    private fun newTab(index: Int): Fragment = when (index) {
        0 -> BookshelfFragment()
        1 -> BookStoreFragment()
        2 -> ChannelFragment()
        else -> MineFragment()
    }
}
