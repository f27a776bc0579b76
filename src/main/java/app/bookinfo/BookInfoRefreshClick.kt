/*
 * Click handler that reloads the shown book's information through the activity's refreshBookInfo.
 */
package app.bookinfo

import android.view.View
import com.ho.seagull.ui.info.BookInfoActivity

internal class BookInfoRefreshClick(
    private val activity: BookInfoActivity,
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.refreshBookInfo()
    }
}
