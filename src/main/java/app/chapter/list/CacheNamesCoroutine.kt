/*
 * Gathers the file names in a non-local book's cache folder into the chapter adapter's cacheNames,
 * then rebinds every row on the main thread. Meant to run off the main thread, since it lists
 * files on disk.
 */
package app.chapter.list

import app.help.BookHelper
import com.ho.seagull.data.db.entity.Book
import com.ho.seagull.ui.chapter.ChapterListFragment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CacheNamesCoroutine(
    private val fragment: ChapterListFragment,
    private val book: Book
) {

    suspend fun invoke() {

        fragment.adapter.cacheNames.let { names ->
            val fileNames = arrayListOf<String>()
            // Local books add no names, but the rows are still refreshed below.
            if (!book.isLocalBook) {
                // <root>/book_cache/<folderName>, created when missing
                val path = StringBuilder(BookHelper.rootDir.absolutePath)
                for (subDir in arrayOf("book_cache", book.folderName)) {
                    // An empty folderName is skipped, so the path stops at book_cache with no
                    // trailing separator.
                    if (subDir.isNotEmpty()) {
                        path.append(File.separator)
                        path.append(subDir)
                    }
                }
                val folder = File(path.toString())
                if (!folder.exists()) {
                    folder.mkdirs()
                }
                // list() gives null when the folder can't be read, which leaves no names to add.
                folder.list()?.let { fileNames.addAll(it) }
            }
            names.addAll(fileNames)
        }

        // Adapter notifications must run on the UI thread; the true payload requests a partial
        // rebind.
        withContext(Dispatchers.Main) {
            fragment.adapter.notifyItemRangeChanged(0, fragment.adapter.itemCount, true)
        }
    }
}
