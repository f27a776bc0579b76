package app.helper

import app.util.json.GsonHolder
import com.ho.seagull.data.db.entity.Book

/**
 * The reader's "key" extra: the book as JSON (read back by BookJsonParser.parse).
 */
object BookKeyHelper {
    fun createKey(book: Book): String = GsonHolder.gson.toJson(book)
}
