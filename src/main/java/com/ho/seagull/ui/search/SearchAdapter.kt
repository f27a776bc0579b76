package com.ho.seagull.ui.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ho.seagull.R
import com.ho.seagull.data.model.SearchResp
import com.ho.seagull.ui.info.BookInfoActivity
import kotlinx.android.synthetic.main.li_book.view.*

/** The books found; a tap opens book info. */
class SearchAdapter : BaseQuickAdapter<SearchResp, BaseViewHolder>(R.layout.li_book), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: SearchResp) {
        holder.itemView.run {
            iv_cover.load(item.coverImageUrl, item.bBookName, item.bAuthorName)
            tv_book_name.text = item.bBookName
            tv_book_description.text = item.bIntroduction
            tv_book_author.text = item.bAuthorName
            tv_word.text = context.getString(R.string.format_word_count, item.wordCount / 10000)
            tv_category.text = item.bCategoryName
            setOnClickListener {
                BookInfoActivity.start(context, item.extBookId.toString(), item.bookChannelId.toString())
            }
        }
    }
}
