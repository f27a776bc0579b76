/*
 * Opens the book info screen with item.extBookId and item.bookChannelId as strings, using the
 * captured itemView's context; the clicked view is ignored.
 */
package app.home.pick.listeners

import android.view.View
import com.ho.seagull.data.model.RecommendRank
import com.ho.seagull.ui.info.BookInfoActivity

class OpenBookInfoLambda(private val itemView: View, private val item: RecommendRank) : (View) -> Unit {
    override operator fun invoke(view: View) {
        BookInfoActivity.start(itemView.context, item.extBookId.toString(), item.bookChannelId.toString())
    }
}
