/*
 * Asks the view model to load the book named by the bookId argument, and runs InitBookCoroutine
 * once that load succeeds. initView sets up the chapter list, the top, bottom and current-chapter
 * buttons, and a bookmark list read from the database. It reads viewModel.book, so the lists fill
 * only after the load has set it. A chapter or bookmark tap sets the shared reading state to that
 * chapter, reloads it and pops this fragment.
 */
package com.ho.seagull.ui.chapter

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.chapter.list.FunctionClickListener
import app.chapter.list.InitBookCoroutine
import app.chapter.list.ScrollToBottomAction
import app.chapter.list.ScrollToCurrentAction
import app.chapter.list.ScrollToTopAction
import app.service.help.ReadBookState
import app.ui.read.saveProgressIfInBookshelf
import com.ho.seagull.App
import com.ho.seagull.R
import com.ho.seagull.base.VMBaseFragment
import com.ho.seagull.data.db.entity.BookChapter
import kotlinx.android.synthetic.main.fragment_chapter_list.*

/**
 * The chapter list of the book "bookId"; a tap opens that chapter in the reader.
 */
class ChapterListFragment : VMBaseFragment<ChapterListViewModel>(R.layout.fragment_chapter_list),
    ChapterListAdapter.Callback {

    val adapter = ChapterListAdapter(this)
    val bookmarkAdapter = BookMarkAdapter()
    var durChapterIndex = 0
    // Set in initView by wrapping one database read, so it is a snapshot that does not follow
    // later chapter changes.
    var chapters: LiveData<List<BookChapter>>? = null
    // Lazy because requireContext throws until the fragment is attached.
    private val mLayoutManager by lazy { LinearLayoutManager(requireContext()) }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // A missing bookId argument becomes an empty id.
        viewModel.initBook(arguments?.getString("bookId") ?: "") { InitBookCoroutine(this).invoke() }
    }

    fun initView() {
        recycler_view.layoutManager = mLayoutManager
        recycler_view.adapter = adapter
        iv_chapter_top.setOnClickListener(FunctionClickListener(ScrollToTopAction(this)))
        iv_chapter_bottom.setOnClickListener(FunctionClickListener(ScrollToBottomAction(this)))
        tv_current_chapter_info.setOnClickListener(FunctionClickListener(ScrollToCurrentAction(this)))
        // With no book loaded, neither list nor the bookmark click is set up.
        viewModel.book?.let {
            chapters = MutableLiveData(App.db.chapterDao.getChapterList(it.bookId))
            adapter.setList(chapters?.value)
            recycler_view_bookmark.layoutManager = LinearLayoutManager(requireContext())
            recycler_view_bookmark.adapter = bookmarkAdapter
            bookmarkAdapter.setList(App.db.bookmarkDao.getByBook(it.bookId))
            // a bookmark opens its chapter as a chapter row does
            bookmarkAdapter.setOnItemClickListener { _, _, position ->
                App.db.chapterDao.getChapter(it.bookId, bookmarkAdapter.getItem(position).chapterIndex)?.let(::onChapterClick)
            }
        }
    }

    override fun onChapterClick(bookChapter: BookChapter) {
        ReadBookState.durChapterIndex = bookChapter.chapterIndex
        saveProgressIfInBookshelf()
        ReadBookState.reloadChapter(bookChapter.chapterIndex, true, true)
        // Leaves this list by popping the back stack after the reader state has been updated.
        parentFragmentManager.popBackStack()
    }

    companion object {
        /**
         * Gives code outside the class the private layout manager; the first call creates it,
         * which needs the fragment attached.
         */
        fun layoutManagerOf(fragment: ChapterListFragment) = fragment.mLayoutManager
    }
}
