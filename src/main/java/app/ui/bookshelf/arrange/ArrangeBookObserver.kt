/*
 * Sorts each emitted book list for the arrange screen by the stored bookshelf sort preference and
 * passes the result to the activity's adapter, which shows its empty view for an empty list.
 */
package app.ui.bookshelf.arrange

import androidx.lifecycle.Observer
import app.utils.ext.getPrefInt
import com.ho.seagull.data.db.entity.Book
import com.ho.seagull.ui.main.bookshelf.arrange.ArrangeBookActivity

class ArrangeBookObserver(private val activity: ArrangeBookActivity) : Observer<List<Book>> {

    override fun onChanged(t: List<Book>) {

        activity.adapter.isUseEmpty = t.isEmpty()

        val sort = when (activity.getPrefInt("bookshelfSort")) {

            // Preference 1 uses mode 1, 2 uses mode 0, and anything else uses mode 2.
            1 -> t.sortedWith(BookSortComparatorAlt(1))
            2 -> t.sortedWith(BookSortComparatorAlt(0))
            else -> t.sortedWith(BookSortComparatorAlt(2))

        }
        activity.adapter.setList(sort.toList())

    }
}
