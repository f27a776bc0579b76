package app.help.intent

import app.util.json.GsonHolder
import com.ho.seagull.data.db.entity.Book

/**
 * Reads the "key" extra written by BookKeyHelper.createKey.
 */
object BookJsonParser {
    fun parse(json: String?): Book? = json?.let { GsonHolder.gson.fromJson(it, Book::class.java) }
}
