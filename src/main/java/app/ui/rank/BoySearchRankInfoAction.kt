/*
 * Opens the book info screen for the given BoySearchRank entry, passing its extBookId and
 * bookChannelId as strings and using the stored view's context.
 */
package app.ui.rank

import android.view.View
import com.ho.seagull.data.model.BoySearchRank
import com.ho.seagull.ui.info.BookInfoActivity

class BoySearchRankInfoAction(private val view: View, private val rank: BoySearchRank) :
    Function1<View, Unit> {

    override fun invoke(clicked: View) {
        BookInfoActivity.start(
            view.context,
            rank.extBookId.toString(),
            rank.bookChannelId.toString()
        )
    }
}
