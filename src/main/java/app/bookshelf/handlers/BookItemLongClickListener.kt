/*
 * Handles a long press on a bookshelf item by recording the Book as the fragment's selectedBook
 * and opening BookInfoActivity with the book's id as a string and its channelId.
 */
package app.bookshelf.handlers

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ho.seagull.data.db.entity.Book
import com.ho.seagull.ui.info.BookInfoActivity
import com.ho.seagull.ui.main.bookshelf.BookshelfFragment
import com.chad.library.adapter.base.listener.OnItemLongClickListener

/**
 * 本棚の書籍一覧の長押しリスナー。
 * @property fragment 本棚フラグメント。
 */
class BookItemLongClickListener(private val fragment: BookshelfFragment) : OnItemLongClickListener {
    override fun onItemLongClick(
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ): Boolean {
        // Throws if the item at position is not a Book.
        val book = adapter.data[position] as Book
        // This is the same field the click listener writes, so a long press also changes which
        // book the fragment treats as selected.
        fragment.selectedBook = book
        fragment.activity?.run {
            BookInfoActivity.start(
                this,
                fragment.selectedBook.bookId.toString(),
                fragment.selectedBook.channelId
            )
        }
        // Returning true reports the long press as handled.
        return true
    }
}
