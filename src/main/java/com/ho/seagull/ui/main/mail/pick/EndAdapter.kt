/*
 * Binds each EndRank book to an item_book_ended tile that shows only its cover and title, with a
 * click listener that holds that book.
 */
package com.ho.seagull.ui.main.mail.pick

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ho.seagull.R
import com.ho.seagull.data.model.EndRank
import app.home.pick.listeners.EndRankBookClick
import app.home.pick.listeners.CallbackClickListener4
import kotlinx.android.synthetic.main.item_book_ended.view.*

class EndAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_book_ended, null) {
  override fun convert(holder: BaseViewHolder, item: Any) {
    // Throws if an item in the Any-typed list is not an EndRank.
    val data = item as EndRank
    holder.itemView.run {
      iv_cover.load(data.coverImageUrl, data.bBookName, data.bAuthorName)
      tv_title.text = data.bBookName
      setOnClickListener(CallbackClickListener4(EndRankBookClick(this, data)))
    }
  }
}
