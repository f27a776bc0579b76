/*
 * Fetches a book's volumes and chapters from the view model's repository and flattens them into
 * BookChapter rows. With no callback, the rows are inserted, the book's chapter total is saved,
 * and ReadBookState is marked loaded with its error cleared. With a callback, only the callback
 * receives the list and nothing is written. An empty result shows the empty-list error.
 */
package app.ui.read

import app.service.help.ReadBookState
import com.ho.seagull.App
import com.ho.seagull.R
import com.ho.seagull.data.db.entity.Book
import com.ho.seagull.data.db.entity.BookChapter
import com.ho.seagull.ui.read.ReadBookViewModel

suspend fun loadChapterList(
    model: ReadBookViewModel,
    book: Book,
    changeDurChapterIndex: ((List<BookChapter>) -> Unit)?
) {
    val volumeAndChapter = model.repository.value.getVolumeAndChapter(book.bookId)
    val chapters = mutableListOf<BookChapter>()
    
    for (item in volumeAndChapter) {
        // The index runs on across volumes, so it is the position in the whole book. Names are
        // prefixed with the volume name.
        item.chapterList?.forEach { chapterResp ->
            val chapterName = "${item.volumeName} ${chapterResp.chapterName}"
            // With volumes of 3 and 2 chapters, the second volume's chapters get indices 3 and 4.
            val bookChapter = BookChapter(
                chapterResp.chapterId,
                chapterResp.bookId,
                chapters.size,
                chapterName,
                chapterResp.createTimeValue,
                chapterResp.isVIP,
                chapterResp.updateDate,
                chapterResp.updateTimeValue,
                chapterResp.volumeCode,
                chapterResp.volumeId
            )
            chapters.add(bookChapter)
        }
    }
    
    if (chapters.isNotEmpty()) {
        // The database, the book total and ReadBookState are only touched on this path.
        if (changeDurChapterIndex == null) {
            App.db.chapterDao.insert(*chapters.toTypedArray())
            book.totalChapterNum = chapters.size
            App.db.bookDao.update(book)
            ReadBookState.chapterCount = chapters.size
            ReadBookState.showError(null)
            ReadBookState.setLoadFinished(true)
        } else {
            changeDurChapterIndex(chapters)
        }
    } else {
        // Volumes whose chapterList is null add nothing, so a book made only of such volumes ends
        // here.
        ReadBookState.showError(model.context.getString(R.string.chapter_list_empty))
    }
}
