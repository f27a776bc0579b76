/*
 * Picks which book the reader opens from the launching intent and loads it into the view model.
 * The inBookshelf flag is set first and defaults to true when the extra is missing. A book parsed
 * from the "key" extra wins. Otherwise the stored book named by "bookId" is used. If neither
 * yields a book, the last read book is loaded.
 */
package app.ui.read

import android.content.Intent
import app.help.intent.BookJsonParser
import app.service.help.ReadBookState
import com.ho.seagull.App
import com.ho.seagull.data.db.entity.Book
import com.ho.seagull.ui.read.ReadBookViewModel

suspend fun initData(model: ReadBookViewModel, intent: Intent) {
    ReadBookState.inBookshelf = intent.getBooleanExtra("inBookshelf", true)
    
    val bookJson = intent.getStringExtra("key")
    val book: Book? = BookJsonParser.parse(bookJson)
    
    var bookLoaded = false
    
    book?.let {
        model.loadBook(it)
        bookLoaded = true
    } ?: run {
        val bookId = intent.getStringExtra("bookId")
        bookId?.let {
            App.db.bookDao.getBook(it)?.let { b ->
                model.loadBook(b)
                bookLoaded = true
            }
        }
    }
    
    if (!bookLoaded) {
        val lastReadBook = App.db.bookDao.lastReadBook()
        model.loadBook(lastReadBook)
    }
}
