/*
 * Drives the reader's chapter caching and read-aloud features under Robolectric, using book 101,
 * which these tests expect to have three chapters. Each test opens or stores that book, clicks a
 * control, then checks what was started. The cache dialog's range goes out in a CacheBookService
 * intent, the read-aloud button sends "play" to TTSReadAloudService, and the media button starts
 * activities. Started services are only recorded, not run, so the tests build each service with
 * Robolectric from the recorded intent and pass later intents to that same controller.
 */
package com.ho.seagull.reader

import android.content.DialogInterface
import android.content.Intent
import android.speech.tts.TextToSpeech
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.help.BookCacheKeys
import app.service.help.CacheBook
import app.service.help.ReadBookState
import app.service.help.TtsControl
import com.ho.seagull.App
import com.ho.seagull.AppTest
import com.ho.seagull.R
import com.ho.seagull.data.db.entity.Book
import com.ho.seagull.receiver.MediaButtonReceiver
import com.ho.seagull.service.BaseReadAloudService
import com.ho.seagull.service.CacheBookService
import com.ho.seagull.service.TTSReadAloudService
import com.ho.seagull.ui.MainActivity
import com.ho.seagull.ui.chapter.ChapterListFragment
import com.ho.seagull.ui.read.ReadBookActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import java.io.File

/** Caching a chapter range, read aloud through TextToSpeech, the media button. */
class ReadAloudTest : AppTest() {

    /**
     * ReadBookState, CacheBook and BaseReadAloudService keep this state in static members, so a
     * book, a pending download or a running or paused flag would otherwise carry over from one
     * test into the next.
     */
    @Before
    fun resetReader() {
        ReadBookState.book = null
        CacheBook.downloadingChapters.clear()
        BaseReadAloudService.isRunning = false
        BaseReadAloudService.pause = false
    }

    /**
     * Stores book 101 and opens it by its id, given as a string extra. It returns only once the
     * first chapter's text is on screen, so callers can use controls that need a loaded book.
     */
    private fun openStored(): ReadBookActivity {
        App.db.bookDao.insert(Book("作者", 101, "超级兵王"))
        val a = launch<ReadBookActivity>(Intent(app, ReadBookActivity::class.java).putExtra("bookId", "101"))
        waitUntil { a.findViewById<TextView>(R.id.tv_content).text.contains("第一章的正文") }
        return a
    }

    @Test
    fun cachesChaptersTwoToFourAndTheListMarksThem() {
        val a = openStored()
        // Deletes every cached chapter file, including any written while opening, so that only the
        // range chosen below is cached. This is why row 0 is expected to be unmarked at the end.
        File(BookCacheKeys.rootDir, "book_cache").deleteRecursively()
        a.findViewById<View>(R.id.tv_cache).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.edit_start)!!.setText("2")
        dialog.findViewById<EditText>(R.id.edit_end)!!.setText("4") // past the last chapter, 3
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The dialog only asks for the service to start, so the test waits for the recorded intent
        // and builds CacheBookService from it.
        waitUntil { shadowOf(app).peekNextStartedService() != null }
        val service = Robolectric.buildService(CacheBookService::class.java, shadowOf(app).nextStartedService)
            .create().startCommand(0, 0).get()
        // The service stops itself when its work is done, so the files can be checked after this
        // point.
        waitUntil { shadowOf(service).isStoppedBySelf }
        // Chapters are indexed from 0, so dropping the first leaves the second and third. That is
        // the range 2..4 cut to the book's three chapters, which gives two names.
        val names = App.db.chapterDao.getChapterList(101).drop(1).map { BookCacheKeys.chapterFileName(it) }
        assertEquals(2, names.size)
        val folder = File(BookCacheKeys.rootDir, "book_cache/" + App.db.bookDao.getBook("101")!!.folderName)
        // The folder must hold exactly those two files and nothing for chapter one.
        assertEquals(names.toSet(), folder.list()!!.toSet())

        a.findViewById<View>(R.id.tv_chapter_list).performClick()
        // The fragment is looked up on each call because it may not be attached yet when the
        // button is clicked.
        fun list() = a.supportFragmentManager.fragments.filterIsInstance<ChapterListFragment>().firstOrNull()
        waitUntil { list()?.adapter?.cacheNames?.size == 2 }
        val rv = list()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Measuring and laying out the list by hand at 800×1600 makes it bind rows, so
        // findViewHolderForAdapterPosition finds rows 0 to 2.
        rv.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 800, 1600)
        val marked = (0..2).map { rv.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.tv_cached).visibility }
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE), marked)
    }

    @Test
    fun emptyRangeFieldsCacheTheWholeBook() {
        val a = openStored()
        a.findViewById<View>(R.id.tv_cache).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.edit_start)!!.setText("")
        dialog.findViewById<EditText>(R.id.edit_end)!!.setText("")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { shadowOf(app).peekNextStartedService() != null }
        // If an extra were absent, its default of 9 would lie past the book's three chapters. So a
        // count of 3 can only come from extras that span the whole book.
        val range = shadowOf(app).nextStartedService.let { it.getIntExtra("start", 9) to it.getIntExtra("end", 9) }
        assertEquals(3, App.db.chapterDao.getChapterList(101, range.first, range.second).size)
    }

    @Test
    fun readAloudStartsPausesResumesAndStops() {
        val a = openStored()
        a.findViewById<View>(R.id.tv_read_aloud).performClick()
        val play = shadowOf(app).nextStartedService
        assertEquals("play", play.action)
        val c = Robolectric.buildService(TTSReadAloudService::class.java, play).create().startCommand(0, 0)
        // Reports a successful init to the service. After that, the first chapter's title line and
        // its body are expected as two separate utterances.
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals(listOf("超级兵王，第一章 归来。", "这是《超级兵王》第一章的正文。"), tts.spokenTextList)
        // TtsControl only records a service start. The helper then delivers that intent to the
        // already-created service, as the system would for a running service.
        fun send(action: (android.content.Context) -> Unit) {
            action(app)
            c.withIntent(shadowOf(app).nextStartedService).startCommand(0, 0)
        }
        send(TtsControl::pauseSpeech)
        assertTrue(tts.isStopped && BaseReadAloudService.pause)
        send(TtsControl::resumeSpeech)
        assertFalse(tts.isStopped)
        // After resuming, the last utterance is the body paragraph, not the title line.
        assertEquals("这是《超级兵王》第一章的正文。", tts.lastSpokenText)
        send(TtsControl::stopSpeech)
        // Stopping only makes the service stop itself. TTS shutdown and clearing isRunning are
        // checked after the test destroys the service.
        assertTrue(shadowOf(c.get()).isStoppedBySelf)
        c.destroy()
        assertTrue(tts.isShutdown && !BaseReadAloudService.isRunning)
    }

    /**
     * A PLAY_PAUSE key-down intent. Both tests expect handleMediaButton to return true, whether or
     * not a book has been read.
     */
    private fun mediaButton() = MediaButtonReceiver.handleMediaButton(app, Intent(Intent.ACTION_MEDIA_BUTTON)
        .putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)))

    @Test
    fun mediaButtonOpensTheLastReadBookReadingAloud() {
        // Gives the book a read time so it can be found as the last-read book.
        App.db.bookDao.insert(Book("作者", 101, "超级兵王").apply { durChapterTime = 1 })
        assertTrue(mediaButton())
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val started = listOf(nextStarted(), nextStarted())
        val names = listOf(MainActivity::class.java.name, ReadBookActivity::class.java.name)
        // sorted() puts ...ui.MainActivity before ...ui.read.ReadBookActivity, since 'M' sorts
        // before 'r'. That matches names, so the order of the two starts does not matter.
        assertEquals(names, started.map { it.component!!.className }.sorted())
        val reader = started.first { it.component!!.className == names[1] }
        // The reader is started with the readAloud flag, and launching it must then send "play" to
        // the service.
        assertTrue(reader.getBooleanExtra("readAloud", false))
        launch<ReadBookActivity>(reader)
        waitUntil { shadowOf(app).peekNextStartedService()?.action == "play" }
    }

    @Test
    fun mediaButtonWithNoBookReadDoesNothing() {
        assertTrue(mediaButton())
        // Lets pending work finish, so a late activity start would still be seen before asserting
        // that none happened.
        settle()
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
