/*
 * Deferred callback that saves the captured book through the activity's saveBook when invoked.
 */
package app.bookinfo

import com.ho.seagull.data.db.entity.Book
import com.ho.seagull.ui.info.BookInfoActivity

internal class SaveBookAction(
    private val activity: BookInfoActivity,
    private val book: Book,
) : () -> Unit {
    override fun invoke() {
        activity.saveBook(book)
    }
}
