/*
 * Binds chapter rows with a name, a click listener and a cached marker. The full bind ends by
 * calling the payload bind, so a payload refresh updates only the marker and leaves the name and
 * listener alone.
 */
package com.ho.seagull.ui.chapter

import app.chapter.list.ChapterItemClickListener
import app.help.BookCacheKeys
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ho.seagull.R
import com.ho.seagull.data.db.entity.BookChapter

/**
 * Chapter rows; a chapter whose file name is in cacheNames is marked cached.
 */
class ChapterListAdapter(val callback: Callback) :
    BaseQuickAdapter<BookChapter, BaseViewHolder>(R.layout.item_chapter_list) {

    /**
     * Not filled in this class; after it changes, notifying with a payload re-runs only the marker
     * check.
     */
    val cacheNames = hashSetOf<String>()

    override fun convert(holder: BaseViewHolder, item: BookChapter) {
        holder.setText(R.id.tv_chapter_name, item.chapterName)
        holder.itemView.setOnClickListener(ChapterItemClickListener(this, item, holder))
        convert(holder, item, emptyList())
    }

    override fun convert(holder: BaseViewHolder, item: BookChapter, payloads: List<Any>) {
        holder.setGone(R.id.tv_cached, !cacheNames.contains(BookCacheKeys.chapterFileName(item)))
    }

    interface Callback {
        fun onChapterClick(bookChapter: BookChapter)
    }
}
