/*
 * Tests of the book-info screen against the stub server. open starts the screen the way the app
 * does and launches the intent that was recorded. read taps the read button and decodes the reader
 * intent that follows. The tests cover the shown details and recommendations, the chapter order of
 * a book in two volumes, keeping the progress of a stored book, and reloading through the error
 * view.
 */
package com.ho.seagull

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.help.intent.BookJsonParser
import app.helper.BookKeyHelper
import com.ho.seagull.data.db.entity.Book
import com.ho.seagull.ui.info.BookInfoActivity
import com.ho.seagull.ui.read.ReadBookActivity
import com.ho.seagull.util.TextConverter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class BookInfoTest : AppTest() {

    /**
     * A bare host activity calls BookInfoActivity.start and the recorded intent is launched, so
     * the screen gets exactly the extras that start builds.
     */
    private fun open(bookId: String, channelId: String): BookInfoActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        BookInfoActivity.start(host, bookId, channelId)
        return launch(nextStarted())
    }

    private fun BookInfoActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Taps read and gives the reader's intent. */
    private fun BookInfoActivity.read(): Pair<String?, Book> {
        findViewById<View>(R.id.tv_read).performClick()
        // settle lets the click's work, which includes storing the book, finish before the started
        // intent is read.
        settle()
        val i = nextStarted()
        assertEquals(ReadBookActivity::class.java.name, i.component!!.className)
        // The key extra holds the book as JSON; the !! fails the test when it can't be parsed.
        return i.getStringExtra("bookId") to BookJsonParser.parse(i.getStringExtra("key"))!!
    }

    @Test
    fun showsDetailsAndSimilarBooksReadsAndAddsToTheShelf() {
        val info = open("101", "1")
        // The status and the three stored chapters are awaited together, because the chapters can
        // arrive after the details.
        waitUntil { info.viewModel.statusLiveData.value == 3 && App.db.chapterDao.getChapterCount(101) == 3 }
        waitUntil { info.viewModel.recommendLiveData.value != null }
        // The expected name is converted first, because the screen shows traditional script.
        assertEquals(TextConverter.convert("超级兵王"), info.text(R.id.tv_name))
        // Recommendations are compared by extBookId, in order.
        assertEquals(listOf(101L, 104L), info.viewModel.recommendLiveData.value!!.map { it.extBookId })
        val intro = info.findViewById<TextView>(R.id.tv_intro)
        // The intro starts collapsed: the first tap opens it to 10 lines, the second closes it
        // back to 3.
        intro.performClick()
        assertEquals(10, intro.maxLines)
        intro.performClick()
        assertEquals(3, intro.maxLines)
        // A book that is not yet on the shelf shows the add label.
        assertEquals(app.getString(R.string.add_to_bookshelf), info.text(R.id.tv_shelf))
        // reading stores the book first: the reader's chapter list reads it from the shelf
        val (id, book) = info.read()
        // The bookId extra stays the string "101", while the parsed book carries 101 as a Long.
        assertEquals("101" to 101L, id to book.bookId)
        assertEquals(app.getString(R.string.in_bookshelf), info.text(R.id.tv_shelf))
        // The stored book's chapter total is 3, matching the chapter count awaited above.
        assertEquals(3, App.db.bookDao.getBook("101")!!.totalChapterNum)
        val reader = launch<ReadBookActivity>(Intent(app, ReadBookActivity::class.java).putExtra("bookId", id)
            .putExtra("key", BookKeyHelper.createKey(book)))
        // chapterList waits until the reader's list shows three chapters, so the reader must find
        // the stored book and its chapters.
        reader.chapterList()
    }

    @Test
    fun aBookInTwoVolumesStoresEveryChapterInBookOrder() {
        // The screen is not used; only the database is checked.
        open("104", "1")
        waitUntil { App.db.chapterDao.getChapterCount(104) == 2 }
        // The chapter indexes run 0 and 1 across both volumes, and each name starts with its
        // volume title.
        assertEquals(listOf(0 to "第一卷 第一章 出山", 1 to "第二卷 第二章 下山"),
            App.db.chapterDao.getChapterList(104).map { it.chapterIndex to it.chapterName })
    }

    @Test
    fun aStoredBookKeepsItsProgressWhenRead() {
        // Progress is stored first: chapter index 1, position 7, title "第二章".
        App.db.bookDao.insert(Book(bookId = 102, bookName = "修仙归来").apply {
            durChapterIndex = 1; durChapterPos = 7; durChapterTitle = "第二章"
        })
        val info = open("102", "2")
        waitUntil { info.viewModel.bookLiveData.value != null }
        // settle lets the shelf label catch up after the book arrives.
        settle()
        assertEquals(app.getString(R.string.in_bookshelf), info.text(R.id.tv_shelf))
        val (id, book) = info.read()
        // The reader gets the stored progress, not a fresh start.
        assertEquals(listOf("102", 1, 7, "第二章"), listOf(id, book.durChapterIndex, book.durChapterPos, book.durChapterTitle))
        // Opening the reader leaves the stored progress unchanged.
        assertEquals(1, App.db.bookDao.getBook("102")!!.durChapterIndex)
    }

    @Test
    fun aFailingServerShowsTheErrorViewWhoseTapLoadsAgain() {
        // AppTest resets failing before each test, so only this test sees the failing server.
        server.failing = true
        val info = open("101", "1")
        // Status 4 is the value the failing server leads to.
        waitUntil { info.viewModel.statusLiveData.value == 4 }
        val error = info.findViewById<View>(R.id.view_error)
        assertTrue(error.isShown)
        // The server recovers before the tap, so the reload reaches a working server.
        server.failing = false
        error.performClick()
        waitUntil { info.viewModel.statusLiveData.value == 3 }
        settle()
        // After a successful reload the error view is GONE again and the real details are shown.
        assertEquals(View.GONE, error.visibility)
        assertEquals(TextConverter.convert("超级兵王"), info.text(R.id.tv_name))
    }
}
