package app.ui.mail.listeners

import android.view.View
import com.ho.seagull.data.model.GirlHotRank
import com.ho.seagull.ui.info.BookInfoActivity

/**
 * Opens book info for the clicked hot-rank item, using itemView's context rather than the clicked
 * view's.
 */
class HotRankItemClickAction(
    private val itemView: View,
    private val item: GirlHotRank
) : (View) -> Unit {
    override fun invoke(view: View) {
        BookInfoActivity.start(
            itemView.context,
            item.extBookId.toString(),
            item.bookChannelId.toString()
        )
    }
}
