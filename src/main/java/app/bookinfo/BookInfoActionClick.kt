/*
 * Click handler that asks the book info activity to refresh its book information.
 */
package app.bookinfo

import android.view.View
import com.ho.seagull.ui.info.BookInfoActivity

internal class BookInfoActionClick(
    private val activity: BookInfoActivity,
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.refreshBookInfo()
    }
}
