package com.ho.seagull

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.bookshelf.handlers.BookshelfRefreshListener
import app.utils.ext.defaultPrefs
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
import org.robolectric.shadows.ShadowDialog

class BookshelfTest : AppTest() {

    private fun store(id: Long, name: String, date: String, readAt: Long) = Book(
        authorPenname = "作者", bookId = id, bookName = name, lastUpdateChapterDate = date
    ).apply { durChapterTime = readAt }.also { App.db.bookDao.insert(it) }

    private fun shelf(): BookshelfFragment {
        val activity = launch<MainActivity>()
        settle()
        return activity.supportFragmentManager.findFragmentByTag("tab0") as BookshelfFragment
    }

    private fun BookshelfFragment.names() = bookAdapter.data.map { it.bookName }

    private fun BookshelfFragment.row(i: Int) =
        requireView().findViewById<RecyclerView>(R.id.rv_bookshelf).findViewHolderForAdapterPosition(i)!!.itemView

    @Test
    fun listsTheStoredBooksInEachSortOrder() {
        store(101, "超级兵王", "2023-05-09", 100)
        store(102, "修仙归来", "2023-05-04", 300)
        store(103, "万古神帝", "2023-05-05", 200)
        val shelf = shelf()
        assertEquals(listOf("修仙归来", "万古神帝", "超级兵王"), shelf.names())
        app.defaultPrefs.edit().putInt("bookshelfSort", 1).commit()
        shelf.loadBooks()
        assertEquals(listOf("超级兵王", "万古神帝", "修仙归来"), shelf.names())
        app.defaultPrefs.edit().putInt("bookshelfSort", 2).commit()
        shelf.loadBooks()
        assertEquals(listOf("万古神帝", "修仙归来", "超级兵王"), shelf.names())
    }

    @Test
    fun anEmptyShelfShowsTheEmptyView() {
        val shelf = shelf()
        assertTrue(shelf.bookAdapter.data.isEmpty() && shelf.bookAdapter.hasEmptyView())
        assertTrue(texts(shelf.requireView()).contains(app.getString(R.string.bookshelf_empty)))
    }

    @Test
    fun tapOpensTheReaderAndLongTapTheBookInfo() {
        store(101, "超级兵王", "2023-05-03", 100)
        val shelf = shelf()
        shelf.row(0).performClick()
        val read = nextStarted()
        assertEquals(ReadBookActivity::class.java.name, read.component!!.className)
        assertEquals(101L, read.getLongExtra("bookId", 0))
        assertTrue(read.getStringExtra("key")!!.contains("超级兵王"))
        shelf.row(0).performLongClick()
        val info = nextStarted()
        assertEquals(BookInfoActivity::class.java.name, info.component!!.className)
        assertEquals("101", info.getStringExtra("bookId"))
    }

    @Test
    fun pullToRefreshStoresTheServersChapters() {
        val shelf = shelf()
        store(101, "超级兵王", "2023-05-03", 100)
        shelf.loadBooks()
        BookshelfRefreshListener(shelf).onRefresh()
        waitUntil { App.db.chapterDao.getChapterCount(101) == 3 }
        waitUntil { shelf.row(0).findViewById<TextView>(R.id.tv_total).text == "共3章" }
        assertEquals(3, App.db.bookDao.getBook("101")!!.totalChapterNum)
    }

    @Test
    fun theRecommendationCardShowsABookFromTheServer() {
        val shelf = shelf()
        val title = shelf.requireView().findViewById<TextView>(R.id.tv_recommend_title)
        waitUntil { title.text.isNotEmpty() }
        val daily = mapOf(101L to "超级兵王", 103L to "万古神帝", 201L to "总裁的小娇妻", 203L to "倾城医妃")
        val id = daily.entries.first { TextConverter.convert(it.value) == title.text.toString() }.key
        shelf.requireView().findViewById<android.view.View>(R.id.v_recommend_bg).performClick()
        assertEquals(id.toString(), nextStarted().getStringExtra("bookId"))
    }

    @Test
    fun arrangeDeletesOnlyAfterConfirming() {
        store(101, "超级兵王", "2023-05-03", 100)
        store(102, "修仙归来", "2023-05-04", 300)
        val activity = launch<ArrangeBookActivity>()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(listOf("修仙归来", "超级兵王"), activity.adapter.data.map { it.bookName })
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_delete).performClick()
        assertNotNull(App.db.bookDao.getBook("102"))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertNull(App.db.bookDao.getBook("102"))
        assertEquals(listOf("超级兵王"), activity.adapter.data.map { it.bookName })
    }
}
