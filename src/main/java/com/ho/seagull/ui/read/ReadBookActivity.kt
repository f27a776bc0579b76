/*
 * Shows the current chapter from ReadBookState with the reader's menu. It is the callback for
 * ReadBookState, the menu and the selection popup. Creation registers this activity with
 * ReadBookState, binds every menu button and asks the view model to open the book from the intent.
 * Chapters then arrive through upContent, and style changes arrive as upConfig events. onResume
 * and onPause bracket a reading session, and onDestroy unregisters the callback.
 */
package com.ho.seagull.ui.read

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.ActionMode
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import androidx.core.os.bundleOf
import app.lib.dialog.AndroidAlertBuilder
import app.service.help.ReadBookState
import app.service.help.ReadTimeCoroutine
import app.service.help.TtsControl
import app.ui.read.CacheRangeDialog
import app.ui.read.PageAnimConfirm
import app.ui.read.saveProgressIfInBookshelf
import com.ho.seagull.App
import com.ho.seagull.R
import com.ho.seagull.base.VMBaseActivity
import com.ho.seagull.data.db.entity.Bookmark
import com.ho.seagull.help.ReadBookConfig
import com.ho.seagull.service.BaseReadAloudService
import com.ho.seagull.ui.chapter.ChapterListFragment
import com.ho.seagull.ui.read.config.ReadStyleDialog
import com.ho.seagull.utils.ext.observeEvent
import com.jeremyliao.liveeventbus.LiveEventBus
import common.ext.visible
import kotlinx.android.synthetic.main.activity_book_read.*
import kotlinx.android.synthetic.main.view_read_menu.*

/**
 * Shows the open chapter's text (ReadBookState) with the reader menu.
 */
class ReadBookActivity : VMBaseActivity<ReadBookViewModel>(R.layout.activity_book_read),
    ReadBookState.CallBack, ReadMenu.CallBack, TextActionMenu.CallBack {

    // From the readAloud extra. It starts reading aloud at the first chapter with a title, then
    // turns itself off.
    private var readAloud = false
    // Built on first text selection, with this activity as its callback.
    private val textActionMenu by lazy { TextActionMenu(this, this) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        readAloud = intent.getBooleanExtra("readAloud", false)
        ReadBookState.callBack = this
        upStyle()
        // The page-animation choice below posts this event too, so it also rereads the text size.
        observeEvent<Boolean>("upConfig") { upStyle() }
        // Tapping the text toggles the menu bar.
        tv_content.setOnClickListener { if (read_menu.isShown) read_menu.dismiss {} else read_menu.visible() }
        tv_content.customSelectionActionModeCallback = object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                // Returning true starts the action mode, so the selection stays while the popup is
                // open.
                textActionMenu.showAtLocation(tv_content, Gravity.CENTER, 0, 0)
                return true
            }

            override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
                // Clearing the system items leaves the popup as the only set of actions.
                menu.clear()
                return true
            }

            override fun onActionItemClicked(mode: ActionMode, item: MenuItem) = false
            // Ending the selection closes the popup.
            override fun onDestroyActionMode(mode: ActionMode) = textActionMenu.dismiss()
        }
        tv_chapter_list.setOnClickListener {
            // Added over the whole content view and put on the back stack, so Back removes it.
            supportFragmentManager.beginTransaction().add(android.R.id.content, ChapterListFragment().apply {
                arguments = bundleOf("bookId" to ReadBookState.book?.bookId.toString())
            }).addToBackStack(null).commit()
        }
        tv_read_style.setOnClickListener { ReadStyleDialog().show(supportFragmentManager, "readStyle") }
        tv_page_anim.setOnClickListener {
            AlertDialog.Builder(this).setTitle(R.string.read_page_anim)
                .setItems(R.array.read_page_anim_items, PageAnimConfirm { LiveEventBus.get<Boolean>("upConfig").post(true) })
                .show()
        }
        tv_cache.setOnClickListener {
            val book = ReadBookState.book ?: return@setOnClickListener
            AndroidAlertBuilder(this).apply { setTitle(R.string.read_cache) }.also(CacheRangeDialog(book, this)).show()
        }
        tv_refresh.setOnClickListener { ReadBookState.book?.let { viewModel.refreshContent(it) } }
        tv_remove.setOnClickListener { viewModel.removeFromBookshelf { finish() } }
        tv_read_aloud.setOnClickListener {
            // One button cycles the service: it starts it when not running, resumes when paused,
            // and pauses otherwise.
            when {
                !BaseReadAloudService.isRunning -> BaseReadAloudService.play(this)
                BaseReadAloudService.pause -> TtsControl.resumeSpeech(this)
                else -> TtsControl.pauseSpeech(this)
            }
        }
        tv_read_aloud_stop.setOnClickListener { TtsControl.stopSpeech(this) }
        tv_add_bookmark.setOnClickListener {
            val book = ReadBookState.book ?: return@setOnClickListener
            // A bookmark needs the stored chapter at the current index; with no book or no such
            // chapter nothing is saved.
            val chapter = App.db.chapterDao.getChapter(book.bookId, ReadBookState.durChapterIndex) ?: return@setOnClickListener
            // Content is the first 50 characters of the whole chapter text as shown.
            App.db.bookmarkDao.insert(Bookmark(bookId = book.bookId, chapterIndex = chapter.chapterIndex,
                chapterName = chapter.chapterName, content = tv_content.text.take(50).toString()))
        }
        // The view model reads the book to open from this intent.
        viewModel.initData(intent)
    }

    private fun upStyle() {
        tv_content.textSize = ReadBookConfig.textSize.toFloat()
    }

    // Called by ReadBookState with each chapter; scrolling back to the top makes a new chapter
    // start at its first line.
    override fun upContent(title: String?, content: String) {
        tv_chapter_name.text = title
        tv_content.text = content
        scroll_view.scrollTo(0, 0)
        // Starts only once a chapter with a title arrives; clearing the flag keeps later chapters
        // from starting it again.
        if (readAloud && title != null) {
            readAloud = false
            BaseReadAloudService.play(this)
        }
    }

    override fun onClose() = finish()

    override fun onMenuItemSelected(itemId: Int) {
        // Popup item ids are string resource ids; anything other than copy is treated as share.
        val text = tv_content.text.substring(tv_content.selectionStart, tv_content.selectionEnd)
        if (itemId == R.string.read_copy) {
            (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(null, text))
        } else {
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
            startActivity(Intent.createChooser(send, null))
        }
    }

    override fun onResume() {
        super.onResume()
        // Marks when this reading session started.
        ReadBookState.readStartTime = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        // With no book open there is nothing to store; otherwise progress and the time read are
        // saved.
        if (ReadBookState.book != null) {
            saveProgressIfInBookshelf()
            ReadTimeCoroutine().run()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the callback only if it is still this activity, so a newer reader that has
        // registered keeps it.
        if (ReadBookState.callBack === this) ReadBookState.callBack = null
    }
}
