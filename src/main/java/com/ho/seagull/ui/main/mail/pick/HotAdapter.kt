/*
 * Binds each HotRank into an item_book_hot row, either as a book or, when showAsVip is set, as a
 * fixed VIP shop entry.
 */
package com.ho.seagull.ui.main.mail.pick

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ho.seagull.R
import com.ho.seagull.data.model.HotRank
import app.home.pick.listeners.HotRankBookClick
import app.home.pick.listeners.VipShopClick
import app.home.pick.listeners.CallbackClickListener7
import kotlinx.android.synthetic.main.item_book_hot.view.*

class HotAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_book_hot, null) {
  override fun convert(holder: BaseViewHolder, item: Any) {
    // Items that are not HotRank throw here.
    val data = item as HotRank
    holder.itemView.run {
      // Both branches set the cover, the name and the listener, so a recycled row keeps nothing
      // from its earlier form. The VIP branch ignores the item's book fields.
      if (data.showAsVip) {
        iv_cover.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_shop_free))
        tv_name.text = context.getString(R.string.hot_rank_vip_ad_name)
        setOnClickListener(CallbackClickListener7(VipShopClick(this)))
      } else {
        iv_cover.load(data.coverImageUrl, data.bName, data.bAuthor)
        tv_name.text = data.bName
        setOnClickListener(CallbackClickListener7(HotRankBookClick(this, data)))
      }
    }
  }
}
