package app.ui.mail.listeners

import android.view.View
import com.ho.seagull.data.model.GirlEndRank
import com.ho.seagull.ui.info.BookInfoActivity

/**
 * Opens book info for the clicked end-rank item, using itemView's context rather than the clicked
 * view's.
 */
class EndRankItemClickAction(
    private val itemView: View,
    private val item: GirlEndRank
) : (View) -> Unit {
    override fun invoke(view: View) {
        BookInfoActivity.start(
            itemView.context,
            item.extBookId.toString(),
            item.bookChannelId.toString()
        )
    }
}
