package app.ui.mail.listeners

import android.view.View
import com.ho.seagull.data.model.GirlSearchRank
import com.ho.seagull.ui.info.BookInfoActivity

/**
 * Opens book info for the clicked search-rank item, using itemView's context rather than the
 * clicked view's.
 */
class SearchRankItemClickAction(
    private val itemView: View,
    private val item: GirlSearchRank
) : (View) -> Unit {
    override fun invoke(view: View) {
        BookInfoActivity.start(
            itemView.context,
            item.extBookId.toString(),
            item.bookChannelId.toString()
        )
    }
}
