/*
 * Forwards a tap on a chapter row to the adapter's callback, passing the item at that row.
 */
package app.chapter.list

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ho.seagull.data.db.entity.BookChapter
import com.ho.seagull.ui.chapter.ChapterListAdapter

class ChapterItemClickListener(
    private val adapter: ChapterListAdapter,
    chapter: BookChapter,
    private val holder: BaseViewHolder
): View.OnClickListener {

    override fun onClick(view: View) {
        // The position is read at click time, so a row moved since binding reports its current
        // item; a null item sends nothing.
        adapter.getItem(holder.layoutPosition)?.let {
            adapter.callback.onChapterClick(it)
        }
    }
}
