/*
 * Opens the book info page for a pick book, passing its external book id and channel id as strings
 * and using the target view's context.
 */
package app.home.pick.listeners

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ho.seagull.data.model.PickBook
import com.ho.seagull.ui.info.BookInfoActivity

class PickBookHolderClick(private val targetView: View, private val item: PickBook, private val holder: BaseViewHolder) : (View) -> Unit {
    override fun invoke(view: View) {
        BookInfoActivity.start(targetView.context,
                item.extBookId.toString(), item.bookChannelId.toString())
    }
}
