/*
 * Shows the shelf's stored books and a daily recommended book. Every list of books goes into the
 * books LiveData. The database's live query feeds it, and loadBooks refills it on demand.
 * BookshelfSortObserver turns each new value into the shown order, so a sort change needs only a
 * reload. Item clicks, long clicks, pull to refresh and scrolling go to listener classes that get
 * this fragment. The view model's random book goes to RecommendObserver.
 */
package com.ho.seagull.ui.main.bookshelf

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.bookshelf.handlers.BookItemClickListener
import app.bookshelf.handlers.BookItemLongClickListener
import app.bookshelf.handlers.BookshelfRefreshListener
import app.bookshelf.handlers.BookshelfSortObserver
import app.bookshelf.handlers.RecommendObserver
import app.bookshelf.handlers.ScrollChangeListener
import app.bookshelf.handlers.dailyRecommendCoroutine
import app.bookshelf.handlers.dailyRecommendErrorCoroutine
import app.utils.ext.defaultPrefs
import app.utils.ext.getPrefInt
import com.ho.seagull.App
import com.ho.seagull.R
import com.ho.seagull.base.VMBaseFragment
import com.ho.seagull.data.db.entity.Book
import com.ho.seagull.lib.ATH
import com.ho.seagull.ui.MainViewModel
import com.ho.seagull.ui.main.bookshelf.arrange.ArrangeBookActivity
import com.ho.seagull.ui.widget.TitleBar
import com.ho.seagull.utils.ext.observeEvent
import org.jetbrains.anko.startActivity

/** The first tab: the books stored on the shelf and the daily recommendation. */
class BookshelfFragment : VMBaseFragment<BookViewModel>(R.layout.fragment_bookshelf) {

    /**
     * Never assigned in this file; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedBook: Book
    lateinit var bookAdapter: BookshelfAdapter
    /**
     * Scoped to the host activity, so this is the same MainViewModel instance the activity gets.
     * It is built on its first value access, which throws if the fragment is not attached.
     */
    val lazyMainViewModel = lazy { ViewModelProvider(requireActivity())[MainViewModel::class.java] }
    var isTitleBarFilled = false
    /**
     * Both the live query and loadBooks write here, so one observer sorts every list.
     */
    private val books = MutableLiveData<List<Book>>()

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        setSupportToolbar(view.findViewById<TitleBar>(R.id.title_bar).findViewById(R.id.toolbar))
        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_bookshelf)
        ATH.applyEdgeEffectColor(recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        bookAdapter = BookshelfAdapter()
        bookAdapter.setOnItemClickListener(BookItemClickListener(this))
        bookAdapter.setOnItemLongClickListener(BookItemLongClickListener(this))
        recyclerView.adapter = bookAdapter
        bookAdapter.setEmptyView(R.layout.view_bookshelf_empty)
        view.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
            .setOnRefreshListener(BookshelfRefreshListener(this))
        view.findViewById<NestedScrollView>(R.id.nested_scroll)
            .setOnScrollChangeListener(ScrollChangeListener(this))
        books.observe(viewLifecycleOwner, BookshelfSortObserver(this))
        // Each change to the stored books is copied into books, where the sort observer picks it
        // up.
        App.db.bookDao.liveBooks.observe(viewLifecycleOwner, books::setValue)
        // An upBookToc event reloads the list from the DAO even when the live query has not
        // emitted.
        observeEvent<Long>("upBookToc") { loadBooks() }
        viewModel.randomBook.observe(viewLifecycleOwner, RecommendObserver(this))
        // Requests the daily recommendation each time the view is created; failures go to
        // dailyRecommendErrorCoroutine.
        viewModel.execute({ dailyRecommendCoroutine(viewModel) }, { dailyRecommendErrorCoroutine(it) })
    }

    fun loadBooks() {
        // Reads all books from the DAO on the calling thread and uses setValue, so it must run on
        // the main thread.
        books.value = App.db.bookDao.allBooks
    }

    override fun setupMenu(menu: Menu) {
        menu.add(0, R.id.menu_arrange_bookshelf, 0, R.string.arrange_bookshelf)
        menu.add(0, R.id.menu_bookshelf_sort, 0, R.string.bookshelf_sort)
    }

    override fun onCompatOptionsItemSelected(item: MenuItem) {
        if (item.itemId == R.id.menu_arrange_bookshelf) requireActivity().startActivity<ArrangeBookActivity>()
        // the order's place in the list is its "bookshelfSort" value
        if (item.itemId == R.id.menu_bookshelf_sort) AlertDialog.Builder(requireContext()).setTitle(R.string.bookshelf_sort)
            .setSingleChoiceItems(R.array.bookshelf_sort_items, getPrefInt("bookshelfSort")) { dialog, which ->
                requireContext().defaultPrefs.edit().putInt("bookshelfSort", which).apply()
                // The chosen index is saved before the reload, so the sort observer applies the
                // new order to the same books.
                dialog.dismiss()
                loadBooks()
            }.show()
    }

    companion object {
        /**
         * Lets the listener classes reach this fragment's adapter; calling it before
         * onFragmentCreated throws, since bookAdapter is lateinit.
         */
        fun requireAdapter(fragment: BookshelfFragment): BaseBookAdapter = fragment.bookAdapter
    }
}
