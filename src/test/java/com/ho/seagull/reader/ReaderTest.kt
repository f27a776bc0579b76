/*
 * Exercises ReadBookActivity under Robolectric against the book server's data. In that data, book
 * 101 has three chapters, 104 spreads its chapters over two volumes and 105 shows an empty chapter
 * list. A book reaches the reader in one of three ways: a key extra built by BookKeyHelper, a
 * bookId extra naming a stored book, or no extra, which opens the most recently read stored book.
 * Chapters load asynchronously, so most tests wait for tv_content to show a chapter's text before
 * acting. Setting server.failing makes every API call answer an error, which shows whether text
 * came from the cache.
 */
package com.ho.seagull.reader

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.help.BookCacheKeys
import app.helper.BookKeyHelper
import app.service.help.CacheBook
import app.service.help.ReadBookState
import com.ho.seagull.App
import com.ho.seagull.AppTest
import com.ho.seagull.R
import com.ho.seagull.data.db.entity.Book
import com.ho.seagull.help.ReadBookConfig
import com.ho.seagull.ui.chapter.ChapterListFragment
import com.ho.seagull.ui.read.ReadBookActivity
import com.ho.seagull.ui.read.config.ReadStyleDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Reader: opening, chapter list, cached/downloaded text, text size, refresh, remove, progress. */
class ReaderTest : AppTest() {

    @Before
    fun resetReader() {
        ReadBookState.book = null
        CacheBook.downloadingChapters.clear()
    }

    private fun book(id: Long = 101, name: String = "超级兵王") = Book("作者", id, name)
    private fun keyIntent(b: Book = book()) = Intent().putExtra("key", BookKeyHelper.createKey(b))
    /**
     * Sets the target class on the given intent, so callers pass only their extras.
     */
    private fun open(intent: Intent = Intent()) =
        launch<ReadBookActivity>(intent.setClass(app, ReadBookActivity::class.java))
    private fun ReadBookActivity.content() = findViewById<TextView>(R.id.tv_content).text.toString()
    private fun ReadBookActivity.click(id: Int) = findViewById<View>(id).performClick()
    /**
     * Index is 0-based: chapter(0) is 第一章 and chapter(2) is 第三章.
     */
    private fun chapter(index: Int) = App.db.chapterDao.getChapter(101, index)!!

    @Test
    fun opensFromKeyDownloadingThenFromTheCache() {
        // The first open must fetch the chapter list and the first chapter, leaving three chapters
        // stored and chapter 0 cached.
        val a = open(keyIntent().putExtra("inBookshelf", false))
        waitUntil { a.content().contains("《超级兵王》第一章的正文") }
        assertEquals(3, App.db.chapterDao.getChapterCount(101))
        assertTrue(BookCacheKeys.isCached(book(), chapter(0)))
        // With every server call failing, the second open can only show the text from what the
        // first open stored and cached.
        server.failing = true
        val b = open(keyIntent())
        waitUntil { b.content().contains("《超级兵王》第一章的正文") }
    }

    @Test
    fun opensFromBookIdAndFromTheLastReadBook() {
        App.db.bookDao.insert(book().apply { durChapterTime = 1 },
            book(102, "修仙归来").apply { durChapterIndex = 1; durChapterTime = 2 })
        val a = open(Intent().putExtra("bookId", "101"))
        waitUntil { a.content().contains("《超级兵王》第一章的正文") }
        // With no extras, the reader picks the stored book with the larger durChapterTime. Here
        // that is 102 (2 beats 1), opened at durChapterIndex 1, which is its 第二章.
        val b = open()
        waitUntil { b.content().contains("《修仙归来》第二章的正文") }
    }

    /** The list [id] of [f], laid out so that its rows exist. */
    private fun rows(f: ChapterListFragment, id: Int) = f.requireView().findViewById<RecyclerView>(id).apply {
        // Measured and laid out by hand so that the RecyclerView binds its rows and view holders
        // can be found.
        measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        layout(0, 0, 800, 1600)
    }

    @Test
    fun theChapterListOpensAnotherChapter() {
        App.db.bookDao.insert(book())
        val a = open(keyIntent())
        waitUntil { a.content().contains("第一章的正文") }
        val f = a.chapterList()
        // The suffix is the current chapter number over the count: chapter index 0 of three
        // chapters shows (1/3).
        assertTrue(f.requireView().findViewById<TextView>(R.id.tv_current_chapter_info).text.endsWith("(1/3)"))
        // Adapter position 2 is the third chapter. Choosing it must load 第三章 and close the list.
        rows(f, R.id.recycler_view).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        waitUntil { a.content().contains("第三章的正文") }
        assertTrue(a.supportFragmentManager.fragments.none { it is ChapterListFragment })
    }

    @Test
    fun bookmarksOfTheOpenBookShowInTheChapterListAndOpenTheirChapter() {
        App.db.bookDao.insert(book(), book(102, "修仙归来"))
        val a = open(keyIntent())
        waitUntil { a.content().contains("第一章的正文") }
        a.click(R.id.tv_add_bookmark)
        a.chapterList().onChapterClick(chapter(2))
        waitUntil { a.content().contains("第三章的正文") }
        a.click(R.id.tv_add_bookmark)
        val marks = rows(a.chapterList(), R.id.recycler_view_bookmark)
        // Each bookmark row gives two texts, the title and then an excerpt, so entries 0 and 2 are
        // titles and entries 1 and 3 are excerpts. Titles have the volume name 正文 in front of the
        // chapter name.
        val shown = texts(marks)
        assertEquals(listOf("正文 第一章 归来", "正文 第三章 风起"), listOf(shown[0], shown[2]))
        assertTrue(shown[1].contains("第一章的正文") && shown[3].contains("第三章的正文"))
        a.chapterList().onChapterClick(chapter(1))
        waitUntil { a.content().contains("第二章的正文") }
        // Row 1 is the second bookmark, made in chapter three, so clicking it from chapter two
        // goes back to 第三章.
        rows(a.chapterList(), R.id.recycler_view_bookmark).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitUntil { a.content().contains("第三章的正文") }
        val b = open(keyIntent(book(102, "修仙归来")))
        waitUntil { b.content().contains("第一章的正文") }
        // Bookmarks belong to their book: 102 shows none of the two made in 101.
        assertEquals(0, b.chapterList(2).bookmarkAdapter.itemCount)
    }

    @Test
    fun aBookInTwoVolumesListsAndOpensEveryChapter() {
        App.db.bookDao.insert(book(104, "都市狂龙"))
        val a = open(keyIntent(book(104, "都市狂龙")))
        waitUntil { a.content().contains("第一章的正文") }
        a.chapterList(2).onChapterClick(App.db.chapterDao.getChapter(104, 1)!!)
        waitUntil { a.content().contains("《都市狂龙》第二章的正文") }
        // The stored chapter name has its volume name in front, here 第二卷 for the second volume.
        assertEquals("第二卷 第二章 下山", App.db.chapterDao.getChapter(104, 1)!!.chapterName)
    }

    @Test
    fun thePickedPageAnimationIsStored() {
        open(keyIntent()).click(R.id.tv_page_anim)
        // Picks the third item; the stored setting is its index, 2.
        shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).clickOnItem(2)
        assertEquals(2, ReadBookConfig.pageAnim)
    }

    @Test
    fun textSizeButtonsChangeTheShownSize() {
        val a = open(keyIntent())
        val content = a.findViewById<TextView>(R.id.tv_content)
        val before = content.textSize
        a.click(R.id.tv_read_style)
        // Gives the style dialog fragment time to attach before it is looked up by its tag.
        settle(50)
        val dialog = (a.supportFragmentManager.findFragmentByTag("readStyle") as ReadStyleDialog).requireView()
        dialog.findViewById<View>(R.id.tv_text_size_add).performClick()
        settle(50)
        assertEquals("20", dialog.findViewById<TextView>(R.id.nbTextSize).text)
        // The shown size rises from 18 to 20, so the pixel size scales by 20/18. For example, 36
        // px would become 40 px. One step down must restore the original size.
        assertEquals(before * 20 / 18, content.textSize, 0.01f)
        dialog.findViewById<View>(R.id.tv_text_size_minus).performClick()
        settle(50)
        assertEquals(before, content.textSize, 0.01f)
    }

    @Test
    fun refreshDownloadsTheChapterAgain() {
        val a = open(keyIntent())
        waitUntil { a.content().contains("第一章的正文") }
        // With the server failing, refresh drops the cached chapter and cannot download it again,
        // so the text goes away and the cache entry is gone.
        server.failing = true
        a.click(R.id.tv_refresh)
        waitUntil { !a.content().contains("第一章的正文") }
        assertFalse(BookCacheKeys.isCached(book(), chapter(0)))
        server.failing = false
        // Once the server answers again, refresh downloads and caches the chapter afresh.
        a.click(R.id.tv_refresh)
        waitUntil { a.content().contains("第一章的正文") }
        assertTrue(BookCacheKeys.isCached(book(), chapter(0)))
    }

    @Test
    fun removeTakesTheBookOffTheShelf() {
        App.db.bookDao.insert(book())
        val a = open(Intent().putExtra("bookId", "101"))
        waitUntil { a.content().contains("第一章的正文") }
        a.click(R.id.tv_remove)
        waitUntil { a.isFinishing }
        assertNull(App.db.bookDao.getBook("101"))
    }

    @Test
    fun leavingSavesProgressAndReadTime() {
        App.db.bookDao.insert(book())
        // Built directly, so the test controls pause() and can check what is saved when the reader
        // is left.
        val c = Robolectric.buildActivity(ReadBookActivity::class.java,
            Intent(app, ReadBookActivity::class.java).putExtra("bookId", "101")).setup()
        waitUntil { c.get().content().contains("第一章的正文") }
        ReadBookState.durChapterIndex = 1
        // Moves the start of reading back one minute, so the saved read time must be at least
        // 60000 ms. It may be more, because real time also passes.
        ReadBookState.readStartTime -= 60_000
        c.pause()
        val saved = App.db.bookDao.getBook("101")!!
        assertEquals(1, saved.durChapterIndex)
        // Saving on pause records both the chapter index and that chapter's title with its volume
        // name, for index 1.
        assertEquals("正文 第二章 重逢", saved.durChapterTitle)
        assertTrue(App.db.readRecordDao.getReadRecord(101)!!.readTime >= 60_000)
    }

    @Test
    fun anEmptyOrFailedChapterListShowsChapterListEmpty() {
        val empty = app.getString(R.string.chapter_list_empty)
        val a = open(keyIntent(book(105, "空书")))
        waitUntil { a.content() == empty }
        server.failing = true
        // A chapter list that fails to load shows the same message as an empty one.
        val b = open(keyIntent(book(102, "修仙归来")))
        waitUntil { b.content() == empty }
    }
}
