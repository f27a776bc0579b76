package app.listener

import android.view.View
import com.ho.seagull.data.model.BookListResp
import com.ho.seagull.ui.info.BookInfoActivity

internal class OpenBookInfoAction(private val itemView: View, val item: BookListResp): (View) -> Unit {
    override fun invoke(view: View) {
        // Both ids are passed as strings, and the context comes from itemView rather than the
        // clicked view.
        BookInfoActivity.start(
            itemView.context,
            item.extBookId.toString(),
            item.bookChannelId.toString()
        )
    }
}
