/*
 * Click handler that, when the view model says the book is not yet stored, runs the bookshelf
 * insert through execute and, on success, calls the activity's onAddedToBookshelf.
 */
package app.bookinfo

import android.view.View
import com.ho.seagull.ktx.onSuccess
import com.ho.seagull.ui.info.BookInfoActivity

internal class AddToBookshelfClick(
    private val activity: BookInfoActivity,
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (!activity.viewModel.inDatabase) {
            val viewModel = activity.viewModel
            val success: () -> Unit = { activity.onAddedToBookshelf() }
            viewModel.execute(block = { viewModel.addToBookshelfCoroutine() })
                .onSuccess { addToBookshelfSuccessCoroutine(success) }
        }
    }
}
