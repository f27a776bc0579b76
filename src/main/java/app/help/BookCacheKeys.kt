/*
 * Stores and reads chapter text as files, one per chapter, in a folder for each book under the
 * app's files directory. Each path is built fresh from the book's folderName and the chapter's
 * index and id, so a write and a later read meet only while those stay the same.
 */
package app.help

import app.utils.file.FileUtils
import com.ho.seagull.App
import com.ho.seagull.data.db.entity.Book
import com.ho.seagull.data.db.entity.BookChapter
import java.io.File

/**
 * Chapter text cache: one file per chapter under <rootDir>/book_cache/<folderName>/.
 */
object BookCacheKeys {

    val rootDir: File get() = App.INSTANCE.filesDir

    /**
     * Zero-pads the index to five digits, then adds the id: index 7 with id 1234 gives
     * 00007-1234.nb.
     */
    fun chapterFileName(chapter: BookChapter) = "%05d-%d.nb".format(chapter.chapterIndex, chapter.chapterId)

    private fun chapterFile(book: Book, chapter: BookChapter) =
        FileUtils.getFile(rootDir, "book_cache", book.folderName, chapterFileName(chapter))

    fun isCached(book: Book, chapter: BookChapter) = chapterFile(book, chapter).exists()

    fun saveContent(book: Book, chapter: BookChapter, content: String) {
        // Makes the book folder first, since writeText fails when the parent is missing; an
        // existing file is overwritten.
        chapterFile(book, chapter).apply { parentFile?.mkdirs() }.writeText(content)
    }

    fun getContent(book: Book, chapter: BookChapter): String? =
        chapterFile(book, chapter).takeIf { it.exists() }?.readText()
}
