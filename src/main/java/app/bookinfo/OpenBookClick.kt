/*
 * Click handler that opens the book info screen for the book in resp, using the anchor view's
 * context and string forms of its ids.
 */
package app.bookinfo

import android.view.View
import com.ho.seagull.data.model.BookListResp
import com.ho.seagull.ui.info.BookInfoActivity

internal class OpenBookClick(
    private val anchor: View,
    private val resp: BookListResp,
) : (View) -> Unit {
    override fun invoke(view: View) {
        BookInfoActivity.start(
            anchor.context,
            resp.extBookId.toString(),
            resp.bookChannelId.toString()
        )
    }
}
