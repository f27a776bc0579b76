/*
 * Binds each Bookmark to a recycler_item_multi_book_mark row, writing its chapter name and content
 * into the two TextViews looked up on the item view each time a row is bound.
 */
package com.ho.seagull.ui.chapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ho.seagull.R
import com.ho.seagull.data.db.entity.Bookmark

class BookMarkAdapter : BaseQuickAdapter<Bookmark, BaseViewHolder>(
    R.layout.recycler_item_multi_book_mark
) {

    override fun convert(holder: BaseViewHolder, item: Bookmark) {
        with(holder.itemView) {
            findViewById<TextView>(R.id.tv_chapter_name).text = item.chapterName
            findViewById<TextView>(R.id.tv_content).text = item.content

        }
    }
}
