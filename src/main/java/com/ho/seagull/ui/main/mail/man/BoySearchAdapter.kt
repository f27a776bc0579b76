/*
 * Binds each BoySearchRank to an item_boy_search_rank cell with cover and name only, and attaches
 * a click listener built from the cell view and its item.
 */
package com.ho.seagull.ui.main.mail.man

import app.ui.rank.BoySearchRankClickListener
import app.ui.rank.BoySearchRankInfoAction
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ho.seagull.R
import com.ho.seagull.data.model.BoySearchRank
import kotlinx.android.synthetic.main.item_boy_search_rank.view.*

class BoySearchAdapter :
    BaseQuickAdapter<BoySearchRank, BaseViewHolder>(R.layout.item_boy_search_rank) {

    override fun convert(holder: BaseViewHolder, item: BoySearchRank) = with(holder.itemView) {
        iv_cover.load(item.coverImageUrl, item.bBookName, item.bAuthorName)
        tv_name.text = item.bBookName
        setOnClickListener(BoySearchRankClickListener(BoySearchRankInfoAction(this, item)))
    }
}
