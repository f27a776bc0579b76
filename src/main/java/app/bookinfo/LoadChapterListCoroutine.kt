/*
 * Fetches the book's volumes from the repository, flattens their chapters into one BookChapter
 * list, then stores the chapters and saves the count on the book.
 */
package app.bookinfo

import com.ho.seagull.App
import com.ho.seagull.data.db.entity.Book
import com.ho.seagull.data.db.entity.BookChapter
import com.ho.seagull.ui.info.BookInfoViewModel

suspend fun BookInfoViewModel.loadChapterListCoroutine(book: Book) {
    val volumes = repository.getVolumeAndChapterList(book.bookId)
    val chapters = ArrayList<BookChapter>()
    // Null chapter lists add nothing; e.g. volumes with 3 and 2 chapters give indices 0 to 4, and
    // titles are volume name, space, chapter name.
    volumes.forEach { volume ->
        // Chapter index runs on across volumes, so it is the position in the whole book
        volume.chapterList?.forEach { chapter ->
            chapters.add(
                BookChapter(
                    chapter.chapterId,
                    chapter.bookId,
                    chapters.size,
                    volume.volumeName + " " + chapter.chapterName,
                    chapter.createTimeValue,
                    chapter.isVIP,
                    chapter.updateDate,
                    chapter.updateTimeValue,
                    chapter.volumeCode,
                    chapter.volumeId
                )
            )
        }
    }
    // An empty result leaves the database and totalChapterNum unchanged.
    if (chapters.isNotEmpty()) {
        App.db.chapterDao.insert(*chapters.toTypedArray())
        book.totalChapterNum = chapters.size
        App.db.bookDao.update(book)
    }
}
