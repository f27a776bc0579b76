/*
 * Returns the book the database reports as last read, or null if there is none.
 */
package app.receiver

import com.ho.seagull.App
import com.ho.seagull.data.db.entity.Book

object LastBookCoroutine {

    fun lastBook(): Book? {
        return App.db.bookDao.lastReadBook()
    }

}
