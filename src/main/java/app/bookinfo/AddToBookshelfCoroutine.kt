/*
 * Inserts the view model's current book with its channel id, keeping chapter position and title
 * from a stored copy.
 */
package app.bookinfo

import com.ho.seagull.App
import com.ho.seagull.ui.info.BookInfoViewModel

suspend fun BookInfoViewModel.addToBookshelfCoroutine() {
    bookLiveData.value?.let { book ->
        book.channelId = channelId
        // Keep the reading progress of an already stored copy
        App.db.bookDao.getBook(book.bookId.toString())?.let {
            book.durChapterPos = it.durChapterPos
            book.durChapterTitle = it.durChapterTitle
        }
        App.db.bookDao.insert(book)
    }
    // Set even when no book is loaded.
    inDatabase = true
}
