/*
 * Fetches a book by id from the database's book DAO and stores it on the view model.
 */
package app.chapter.list

import com.ho.seagull.App
import com.ho.seagull.ui.chapter.ChapterListViewModel

class LoadBookCoroutine(
    private val viewModel: ChapterListViewModel,
    private val bookId: String
) {

    fun invoke() {
         viewModel.book =  App.db.bookDao.getBook(bookId)
    }
}
