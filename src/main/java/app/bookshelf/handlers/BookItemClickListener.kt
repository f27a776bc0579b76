/*
 * Opens the reader for a tapped bookshelf item. The tapped Book is stored on the fragment as
 * selectedBook. Its id and a key built from it by BookKeyHelper are passed to ReadBookActivity as
 * the "bookId" and "key" extras. An App.ApplicationObserverInRead is then registered on the
 * process lifecycle.
 */
package app.bookshelf.handlers

import android.view.View
import androidx.lifecycle.ProcessLifecycleOwner
import app.helper.BookKeyHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ho.seagull.App
import com.ho.seagull.data.db.entity.Book
import com.ho.seagull.ui.main.bookshelf.BookshelfFragment
import com.ho.seagull.ui.read.ReadBookActivity
import com.chad.library.adapter.base.listener.OnItemClickListener
import org.jetbrains.anko.internals.AnkoInternals

/**
 * 本棚の書籍一覧のクリックリスナー。
 * @property fragment 本棚フラグメント。
 */
class BookItemClickListener(private val fragment: BookshelfFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Throws if the item at position is not a Book or position is out of range.
        val book = adapter.data[position] as Book
        // Set before the launch because the extras below are read back from fragment.selectedBook
        // rather than from the local book.
        fragment.selectedBook = book
        fragment.activity?.run {
            // Skipped when the fragment has no activity.
            AnkoInternals.internalStartActivity(
                this, ReadBookActivity::class.java,
                arrayOf(
                    "bookId" to fragment.selectedBook.bookId,
                    "key" to BookKeyHelper.createKey(fragment.selectedBook)
                )
            )
        }
        // Runs on every click whether or not the activity was started, so each tap adds a new
        // observer.
        val lifecycleOwner = ProcessLifecycleOwner.get()
        lifecycleOwner.lifecycle.addObserver(App.ApplicationObserverInRead())
    }
}
