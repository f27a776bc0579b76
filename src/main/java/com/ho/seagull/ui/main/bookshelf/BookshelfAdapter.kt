/*
 * Binds a Book to a shelf row. The cover loads from its URL, with name and author passed along.
 * The name and author go through TextConverter before display, and the total comes from a format
 * string given the chapter count.
 */
package com.ho.seagull.ui.main.bookshelf

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ho.seagull.R
import com.ho.seagull.data.db.entity.Book
import com.ho.seagull.ui.widget.image.CoverImageView
import com.ho.seagull.util.TextConverter

/** A shelf row: cover, name, author, where the reader is and how many chapters there are. */
class BookshelfAdapter : BaseBookAdapter(R.layout.item_bookshelf) {

    override fun convert(holder: BaseViewHolder, item: Book) {
        holder.getView<CoverImageView>(R.id.iv_cover).load(item.coverImageUrl, item.bookName, item.authorPenname)
        holder.setText(R.id.tv_name, TextConverter.convert(item.bookName))
            .setText(R.id.tv_author, TextConverter.convert(item.authorPenname))
            .setText(R.id.tv_read, item.durChapterTitle)
            .setText(R.id.tv_total, context.getString(R.string.total_chapters, item.totalChapterNum))
    }
}
