/*
 * Sets up the chapter fragment's views, then shows the loaded book's current chapter and starts
 * name caching.
 */
package app.chapter.list

import android.widget.TextView
import com.ho.seagull.R
import com.ho.seagull.ui.chapter.ChapterListFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InitBookCoroutine(private val fragment: ChapterListFragment) {

    fun invoke() {
        fragment.initView()

        fragment.viewModel.book?.let { book ->

            fragment.durChapterIndex = book.durChapterIndex

            // The position is 1-based: index 4 of 20 chapters shows "Title(5/20)".
            fragment.requireView().findViewById<TextView>(R.id.tv_current_chapter_info).text =
                book.durChapterTitle + '(' + (book.durChapterIndex + 1) + '/' +
                        fragment.chapters?.value?.size + ')'

            // Runs on the IO dispatcher because the file listing blocks; CacheNamesCoroutine
            // switches to Main itself to notify the adapter.
            fragment.launch(Dispatchers.IO) {
                CacheNamesCoroutine(
                    fragment = fragment,
                    book = book
                ).invoke()
            }
        }
    }
}
