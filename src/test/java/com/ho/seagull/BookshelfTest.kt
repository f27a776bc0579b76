/*
 * Tests of the bookshelf tab and the arrange screen. Books go straight into the database through
 * store, MainActivity is launched, and its fragment tagged tab0 is used as the shelf. The tests
 * check the sort orders chosen from the menu, the empty view, what tap and long tap open,
 * pull-to-refresh storing chapters and keeping progress, the shelf following changes made on the
 * info and reader screens, the recommendation card, and deletion on the arrange screen only after
 * confirmation.
 */
package com.ho.seagull

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.bookshelf.handlers.BookshelfRefreshListener
import com.ho.seagull.data.db.entity.Book
import com.ho.seagull.ui.MainActivity
import com.ho.seagull.ui.info.BookInfoActivity
import com.ho.seagull.ui.main.bookshelf.BookshelfFragment
import com.ho.seagull.ui.main.bookshelf.arrange.ArrangeBookActivity
import com.ho.seagull.ui.read.ReadBookActivity
import com.ho.seagull.util.TextConverter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

class BookshelfTest : AppTest() {

    /**
     * store inserts a book with a fixed author, the given last-update date and readAt as
     * durChapterTime, and returns that book.
     */
    private fun store(id: Long, name: String, date: String, readAt: Long) = Book(
        authorPenname = "作者", bookId = id, bookName = name, lastUpdateChapterDate = date
    ).apply { durChapterTime = readAt }.also { App.db.bookDao.insert(it) }

    /**
     * settle lets the shelf's first load finish before the fragment is handed back.
     */
    private fun shelf(): BookshelfFragment {
        val activity = launch<MainActivity>()
        settle()
        return activity.supportFragmentManager.findFragmentByTag("tab0") as BookshelfFragment
    }

    /**
     * Names come from the adapter data, so they are the stored simplified names, not the
     * traditional text shown in the rows.
     */
    private fun BookshelfFragment.names() = bookAdapter.data.map { it.bookName }

    /**
     * findViewHolderForAdapterPosition gives a row only when it is laid out; the !! fails the test
     * otherwise.
     */
    private fun BookshelfFragment.row(i: Int) =
        requireView().findViewById<RecyclerView>(R.id.rv_bookshelf).findViewHolderForAdapterPosition(i)!!.itemView

    /** Chooses order [which] in the dialog of the shelf menu's sort entry. */
    private fun BookshelfFragment.sortBy(which: Int) {
        // The menu action opens the sort dialog, and the newest dialog is taken to be it, so no
        // other dialog may open in between.
        requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_bookshelf_sort, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, which, 0)
    }

    @Test
    fun eachSortOrderFromTheMenuOrdersTheShelfAndTheArrangeListInTraditionalNames() {
        store(101, "超级兵王", "2023-05-09", 100)
        store(102, "修仙归来", "2023-05-04", 300)
        store(103, "万古神帝", "2023-05-05", 200)
        val shelf = shelf()
        // Before any sort is chosen the order follows readAt from high to low: 300, 200, 100.
        assertEquals(listOf("修仙归来", "万古神帝", "超级兵王"), shelf.names())
        // Order 1 follows the last-update date, newest first (05-09, 05-05, 05-04); order 2 is
        // neither by date nor by read time. Each order must show both on the shelf and on a
        // freshly launched arrange screen, so the choice outlives this shelf fragment.
        for ((which, order) in listOf(1 to listOf("超级兵王", "万古神帝", "修仙归来"), 2 to listOf("万古神帝", "修仙归来", "超级兵王"))) {
            shelf.sortBy(which)
            assertEquals(order, shelf.names())
            assertEquals(order, launch<ArrangeBookActivity>().adapter.data.map { it.bookName })
        }
        // After order 2, row 0 of both screens shows 万古神帝 in traditional script, while the data
        // keeps the simplified name.
        assertEquals("萬古神帝", shelf.row(0).findViewById<TextView>(R.id.tv_name).text)
        val arrange = launch<ArrangeBookActivity>().findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals("萬古神帝", arrange.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_name).text)
    }

    @Test
    fun anEmptyShelfShowsTheEmptyView() {
        val shelf = shelf()
        // An empty shelf has no data but does have an empty view, and that view's text is on
        // screen.
        assertTrue(shelf.bookAdapter.data.isEmpty() && shelf.bookAdapter.hasEmptyView())
        assertTrue(texts(shelf.requireView()).contains(app.getString(R.string.bookshelf_empty)))
    }

    @Test
    fun tapOpensTheReaderAndLongTapTheBookInfo() {
        store(101, "超级兵王", "2023-05-03", 100)
        val shelf = shelf()
        // A tap starts the reader with the id as a Long extra and a key that contains the book
        // name.
        shelf.row(0).performClick()
        val read = nextStarted()
        assertEquals(ReadBookActivity::class.java.name, read.component!!.className)
        assertEquals(101L, read.getLongExtra("bookId", 0))
        assertTrue(read.getStringExtra("key")!!.contains("超级兵王"))
        // A long tap starts the info screen with the id as a String extra, unlike the reader's
        // Long.
        shelf.row(0).performLongClick()
        val info = nextStarted()
        assertEquals(BookInfoActivity::class.java.name, info.component!!.className)
        assertEquals("101", info.getStringExtra("bookId"))
    }

    @Test
    fun pullToRefreshStoresTheServersChapters() {
        // The shelf is launched before the books are stored, so the wait checks that it picks up
        // database inserts by itself.
        val shelf = shelf()
        store(101, "超级兵王", "2023-05-03", 300)
        store(102, "修仙归来", "2023-05-04", 200)
        store(103, "万古神帝", "2023-05-05", 100)
        waitUntil { shelf.names().size == 3 }
        // The listener is called directly rather than through a swipe gesture.
        BookshelfRefreshListener(shelf).onRefresh()
        // the reader saves progress while the refresh waits for the server: the refresh keeps it
        App.db.bookDao.update(App.db.bookDao.getBook("101")!!.apply { durChapterIndex = 2 })
        // each stored chapter list reloads the shelf while the refresh still walks its books
        waitUntil { listOf(101L, 102L, 103L).map { App.db.chapterDao.getChapterCount(it) } == listOf(3, 2, 2) }
        // Each row's total follows its stored chapter count: 3, 2 and 2.
        waitUntil { (0..2).map { shelf.row(it).findViewById<TextView>(R.id.tv_total).text } == listOf("共3章", "共2章", "共2章") }
        // totalChapterNum 3 comes from the refresh and durChapterIndex 2 from the update made
        // during it, so the refresh must not write back an older copy of the book.
        assertEquals(listOf(3, 2), App.db.bookDao.getBook("101")!!.let { listOf(it.totalChapterNum, it.durChapterIndex) })
    }

    @Test
    fun theShelfFollowsBooksAddedReadAndRemovedOnOtherScreens() {
        val shelf = shelf()
        // The process lifecycle must have reached at least CREATED before the cross-screen steps
        // begin.
        assertTrue(ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED))
        BookInfoActivity.start(shelf.requireActivity(), "101", "1")
        val info = launch<BookInfoActivity>(nextStarted())
        waitUntil { info.viewModel.bookLiveData.value != null }
        // The info screen's shelf button adds book 101, and the shelf shows it without being
        // relaunched.
        info.findViewById<View>(R.id.tv_shelf).performClick()
        waitUntil { shelf.names() == listOf("超级兵王") }
        shelf.row(0).performClick()
        // The reader is kept as a controller so that it can be paused and resumed later.
        val reader = Robolectric.buildActivity(ReadBookActivity::class.java, nextStarted()).setup()
        val content = reader.get().findViewById<TextView>(R.id.tv_content)
        waitUntil { content.text.contains("第一章的正文") }
        // Choosing chapter index 2 in the chapter list loads the third chapter's text, and the
        // list's info line then ends with (3/3).
        reader.get().chapterList().onChapterClick(App.db.chapterDao.getChapter(101, 2)!!)
        waitUntil { content.text.contains("第三章的正文") }
        assertTrue(reader.get().chapterList().requireView().findViewById<TextView>(R.id.tv_current_chapter_info).text.endsWith("(3/3)"))
        // Once the reader is paused, the shelf row's read label changes to the third chapter's
        // title.
        reader.pause()
        waitUntil { shelf.row(0).findViewById<TextView>(R.id.tv_read).text == "正文 第三章 风起" }
        // Remove is tapped in the resumed reader, and the wait checks that the shelf empties.
        reader.resume().get().findViewById<View>(R.id.tv_remove).performClick()
        waitUntil { shelf.names().isEmpty() }
    }

    @Test
    fun theRecommendationCardShowsABookFromTheServer() {
        val shelf = shelf()
        val title = shelf.requireView().findViewById<TextView>(R.id.tv_recommend_title)
        // The card's title comes from the server, so the test waits until it is filled.
        waitUntil { title.text.isNotEmpty() }
        val daily = mapOf(101L to "超级兵王", 103L to "万古神帝", 201L to "总裁的小娇妻", 203L to "倾城医妃")
        // daily holds the ids the card may show; the title, compared in traditional form, picks
        // out which one is shown.
        val id = daily.entries.first { TextConverter.convert(it.value) == title.text.toString() }.key
        // Tapping the card background starts the info screen for that id, passed as a string.
        shelf.requireView().findViewById<android.view.View>(R.id.v_recommend_bg).performClick()
        assertEquals(id.toString(), nextStarted().getStringExtra("bookId"))
    }

    @Test
    fun arrangeDeletesOnlyAfterConfirming() {
        store(101, "超级兵王", "2023-05-03", 100)
        store(102, "修仙归来", "2023-05-04", 300)
        val activity = launch<ArrangeBookActivity>()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // The arrange list puts 修仙归来 first, matching its higher readAt (300 against 100).
        assertEquals(listOf("修仙归来", "超级兵王"), activity.adapter.data.map { it.bookName })
        // Tapping delete on row 0 only opens a dialog; the book stays stored until the positive
        // button is tapped.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_delete).performClick()
        assertNotNull(App.db.bookDao.getBook("102"))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // settle lets the deletion and the list reload finish before the checks.
        settle()
        assertNull(App.db.bookDao.getBook("102"))
        // Only the book that was not deleted is left in the arrange list.
        assertEquals(listOf("超级兵王"), activity.adapter.data.map { it.bookName })
    }
}
