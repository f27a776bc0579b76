/*
 * Click handler that saves the loaded book and posts an upBookToc event, doing nothing when no
 * book is loaded.
 */
package app.bookinfo

import android.view.View
import com.ho.seagull.ui.info.BookInfoActivity
import com.jeremyliao.liveeventbus.LiveEventBus

internal class BookTocUpdateClick(
    private val activity: BookInfoActivity,
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.viewModel.bookLiveData.value?.let {
            if (!activity.viewModel.inDatabase) {
                activity.saveBook(it)
            } else {
                // Stored books are saved via the view model, which gets a SaveBookAction callback.
                activity.viewModel.saveBook(SaveBookAction(activity, it))
            }
            // Ask listeners to reload the table of contents
            LiveEventBus.get<Long>("upBookToc").post(0L)
        }
    }
}
