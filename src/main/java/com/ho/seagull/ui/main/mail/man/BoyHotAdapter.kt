/*
 * Binds each BoyHotRank to an item_boy_hot_rank cell with cover and name only, and attaches a
 * click listener built from the cell view and its item.
 */
package com.ho.seagull.ui.main.mail.man

import app.ui.rank.BoyHotRankClickListener
import app.ui.rank.BoyHotRankInfoAction
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ho.seagull.R
import com.ho.seagull.data.model.BoyHotRank
import kotlinx.android.synthetic.main.item_boy_hot_rank.view.*

class BoyHotAdapter :
    BaseQuickAdapter<BoyHotRank, BaseViewHolder>(R.layout.item_boy_hot_rank) {

    override fun convert(holder: BaseViewHolder, item: BoyHotRank) = with(holder.itemView) {
        iv_cover.load(item.coverImageUrl, item.bBookName, item.bAuthorName)
        tv_name.text = item.bBookName
        setOnClickListener(BoyHotRankClickListener(BoyHotRankInfoAction(this, item)))
    }
}
