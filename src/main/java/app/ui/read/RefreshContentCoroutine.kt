/*
 * Forces the current chapter to load again. For a non-local book it first deletes the chapter's
 * cached file, then asks ReadBookState to reload that index.
 */
package app.ui.read

import app.help.BookCacheKeys
import app.service.help.ReadBookState
import app.utils.file.FileUtils
import com.ho.seagull.App
import com.ho.seagull.data.db.entity.Book

suspend fun refreshContent(book: Book) {
    App.db.chapterDao.getChapter(
        book.bookId,
        ReadBookState.durChapterIndex
    )?.let { bookChapter ->
        // Drop the cached chapter file so it is loaded again.
        if (!book.isLocalBook) {
            FileUtils.getFile(
                BookCacheKeys.rootDir,
                "book_cache",
                book.folderName,
                BookCacheKeys.chapterFileName(bookChapter)
            ).delete()
        }
        // If no chapter row exists for the current index, nothing is deleted or reloaded.
        ReadBookState.reloadChapter(ReadBookState.durChapterIndex, true, false)
    }
}
