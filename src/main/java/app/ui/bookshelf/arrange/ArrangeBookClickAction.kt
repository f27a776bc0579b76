/*
 * Handles a click on an arranged book row by asking the adapter's listener to delete the item at
 * the holder's current layout position.
 */
package app.ui.bookshelf.arrange

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ho.seagull.data.db.entity.Book
import com.ho.seagull.ui.main.bookshelf.arrange.ArrangeBookAdapter

class ArrangeBookClickAction(
    private val adapter: ArrangeBookAdapter,
    private val book: Book,
    private val holder: BaseViewHolder
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        // No call is made when no item exists at that position.
        adapter.getItem(holder.layoutPosition)?.let {
            adapter.listener.onDeleteRequested(it)
        }
    }
}
