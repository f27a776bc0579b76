/*
 * Sorts each emitted book list by the stored bookshelf sort preference and passes the sorted copy
 * to the fragment's adapter, which shows its empty view when the list is empty.
 */
package app.bookshelf.handlers

import androidx.lifecycle.Observer
import app.utils.ext.getPrefInt
import com.ho.seagull.data.db.entity.Book
import com.ho.seagull.ui.main.bookshelf.BookshelfFragment

/**
 * 书架排序处理器
 */
class BookshelfSortObserver(
    private val bookshelfFragment: BookshelfFragment
) : Observer<List<Book>> {

    override fun onChanged(t: List<Book>) {

        BookshelfFragment.requireAdapter(bookshelfFragment).isUseEmpty = t.isEmpty()

        val sort = when (bookshelfFragment.getPrefInt("bookshelfSort")) {

            // Preference 1 uses mode 1, 2 uses mode 0, and anything else uses mode 2.
            1 -> t.sortedWith(BookSortComparator(1))
            2 -> t.sortedWith(BookSortComparator(0))
            else -> t.sortedWith(BookSortComparator(2))

        }

        BookshelfFragment.requireAdapter(bookshelfFragment).setList(sort.toList())
    }
}
