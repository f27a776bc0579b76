/*
 * Opens the book info page for a click-rank item, passing its external book id and channel id as
 * strings.
 */
package app.home.pick.listeners

import android.view.View
import com.ho.seagull.data.model.ClickRank
import com.ho.seagull.ui.info.BookInfoActivity

class ClickRankBookClick2(private val targetView: View, private val item: ClickRank) : (View) -> Unit {
    override fun invoke(view: View) {
        BookInfoActivity.start(targetView.context,
                item.extBookId.toString(), item.bookChannelId.toString())
    }
}
