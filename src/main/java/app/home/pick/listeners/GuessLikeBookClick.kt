/*
 * Opens the book info page for a guess-like book, passing its external book id and channel id
 * converted to strings.
 */
package app.home.pick.listeners

import android.view.View
import com.ho.seagull.data.model.GuessLikeBook
import com.ho.seagull.ui.info.BookInfoActivity

class GuessLikeBookClick(private val targetView: View, private val item: GuessLikeBook) : (View) -> Unit {
    override fun invoke(view: View) {
        BookInfoActivity.start(targetView.context,
                item.extBookId.toString(), item.bookChannelId.toString())
    }
}
