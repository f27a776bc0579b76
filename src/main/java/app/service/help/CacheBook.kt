/*
 * Holds cache state shared across downloads: a capped log list, the chapter indices still
 * downloading for each book id, and one BookRepository built on first use.
 */
package app.service.help

import app.network.repository.BookRepository
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

object CacheBook {

    val logs = arrayListOf<String>()
    val downloadingChapters = ConcurrentHashMap<Long, CopyOnWriteArraySet<Int>>()
    val chapterApi by lazy {
        BookRepository()
    }

    fun addLog(msg: String?) {
        synchronized(this){
            msg?.let { string ->
                if (logs.size > 1000) {
                    logs.removeAt(0)
                }
                logs.add(string)
            }
        }
    }
}
