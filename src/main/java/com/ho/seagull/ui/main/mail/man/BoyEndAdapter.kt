/*
 * Binds each BoyEndRank to an item_boy_end_rank cell, showing its cover, name and word count, and
 * attaches a click listener built from the cell view and item.
 */
package com.ho.seagull.ui.main.mail.man

import app.ui.rank.BoyEndRankClickListener
import app.ui.rank.BoyEndRankInfoAction
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ho.seagull.R
import com.ho.seagull.data.model.BoyEndRank
import kotlinx.android.synthetic.main.item_boy_end_rank.view.*

class BoyEndAdapter :
    BaseQuickAdapter<BoyEndRank, BaseViewHolder>(R.layout.item_boy_end_rank) {

    override fun convert(holder: BaseViewHolder, item: BoyEndRank) = with(holder.itemView) {
        iv_cover.load(item.coverImageUrl, item.bBookName, item.bAuthorName)
        tv_name.text = item.bBookName
        // Integer division in units of ten thousand: 125000 words shows 12, and anything under
        // 10000 shows 0.
        tv_category.text = context.getString(
            R.string.colon_book_count, item.wordCount / 10000
        )
        setOnClickListener(BoyEndRankClickListener(BoyEndRankInfoAction(this, item)))
    }
}
