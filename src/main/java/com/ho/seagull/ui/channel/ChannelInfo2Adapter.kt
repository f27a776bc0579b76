/*
 * Binds book rows in a BaseQuickAdapter with load-more support. convert casts each item to
 * BookListResp, fills the cover, name, description, author, word count and category, and makes the
 * whole row open the book's info.
 */
package com.ho.seagull.ui.channel

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.listener.OpenBookInfoAction
import com.ho.seagull.R
import com.ho.seagull.data.model.BookListResp
import com.ho.seagull.ui.widget.image.CoverImageView
import com.chad.library.adapter.base.module.LoadMoreModule

//书本信息控件
class ChannelInfo2Adapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.li_book),
    LoadMoreModule {
    /**
     * Items are typed Any but must be BookListResp; an item of any other type throws
     * ClassCastException here.
     */
    override fun convert(holder: BaseViewHolder, item: Any) {
        val book = item as BookListResp
        holder.itemView.apply {
            findViewById<CoverImageView>(R.id.iv_cover).load(
                book.coverImageUrl, book.bBookName, book.bAuthorName
            )
            findViewById<TextView>(R.id.tv_book_name).text = book.bBookName
            findViewById<TextView>(R.id.tv_book_description).text = book.bIntroduction
            findViewById<TextView>(R.id.tv_book_author).text = book.bAuthorName
            // wordCount is divided by 10,000 before formatting; with an integer count, 125,000
            // becomes 12 and the remainder is dropped.
            findViewById<TextView>(R.id.tv_word).text =
                context.getString(R.string.format_word_count, book.wordCount / 10_000)
            findViewById<TextView>(R.id.tv_category).text = book.bCategoryName
            setOnClickListener(OpenBookInfoAction(this, book))
        }
    }
}
