/*
 * Binds each click-rank book into an item_category_book_v2 row with its cover, title, author and
 * word count, but no introduction, plus a click listener that holds that book.
 */
package com.ho.seagull.ui.main.mail.pick

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ho.seagull.R
import com.ho.seagull.data.model.ClickRank
import app.home.pick.listeners.ClickRankBookClick2
import app.home.pick.listeners.CallbackClickListener3
import kotlinx.android.synthetic.main.item_category_book_v2.view.*

class ClickAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_category_book_v2, null) {
  override fun convert(holder: BaseViewHolder, item: Any) {
    // Any item that is not ClickRank throws here.
    val data = item as ClickRank
    holder.itemView.run {
      iv_cover.load(data.coverImageUrl, data.bBookName, data.bAuthorName)
      tv_name.text = data.bBookName
      tv_author.text = data.bAuthorName
      tv_category.text = context.getString(R.string.default_words_count, data.wordCount / 10000)
      setOnClickListener(CallbackClickListener3(ClickRankBookClick2(this, data)))
    }
  }
}
