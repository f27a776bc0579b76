/*
 * Reports any chapter-list failure as an empty chapter list. The exception itself is not shown.
 */
package app.ui.read

import app.service.help.ReadBookState
import com.ho.seagull.R
import com.ho.seagull.ui.read.ReadBookViewModel

suspend fun loadChapterError(model: ReadBookViewModel, error: Exception) {
    ReadBookState.showError(model.context.getString(R.string.chapter_list_empty))
}
