/*
 * Binds each book entry into a row with cover, name, introduction, author, category and a scaled
 * word count. Tapping the row opens the book through an action built from the row view and the
 * item. Implementing LoadMoreModule supplies the load-more footer that the screens configure.
 */
package com.ho.seagull.ui.channel

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.listener.OpenBookInfoAction2
import app.listener.ViewLambdaClickListener
import com.ho.seagull.R
import com.ho.seagull.data.model.BookListResp
import com.chad.library.adapter.base.module.LoadMoreModule
import kotlinx.android.synthetic.main.item_channel_book_list.view.*

class ChannelInfoAdapter : BaseQuickAdapter<BookListResp, BaseViewHolder>(R.layout.item_channel_book_list), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: BookListResp) {
        holder.itemView.run {
            iv_cover.load(item.coverImageUrl, item.bBookName, item.bAuthorName)
            tv_book_name.text = item.bBookName
            tv_book_description.text = item.bIntroduction
            tv_book_author.text = item.bAuthorName
            // Integer division: 25000 gives 2, and anything under 10000 gives 0.
            tv_word.text = context.getString(R.string.word_count, item.wordCount / 10000)
            tv_category.text = item.bCategoryName
            setOnClickListener(ViewLambdaClickListener(OpenBookInfoAction2(this, item)))
        }
    }
}
