/*
 * Binds a GirlHotRank to an item_woman_girl_ranking_hot row, showing its cover and name, with a
 * click listener wrapping HotRankItemClickAction. WomanAdapter lays these out in a grid of four
 * columns.
 */
package com.ho.seagull.ui.main.mail.woman

import app.ui.mail.listeners.HotRankClickListener
import app.ui.mail.listeners.HotRankItemClickAction
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ho.seagull.R
import com.ho.seagull.data.model.GirlHotRank
import kotlinx.android.synthetic.main.item_woman_girl_ranking_hot.view.*

internal class GirlHotAdapter : BaseQuickAdapter<GirlHotRank, BaseViewHolder>(
    R.layout.item_woman_girl_ranking_hot
) {
    override fun convert(holder: BaseViewHolder, item: GirlHotRank) {
        holder.itemView.run {
            iv_cover.load(item.coverImageUrl, item.bBookName, item.bAuthorName)
            tv_name.text = item.bBookName
            // Replaced on every bind, so a recycled row always acts on its current item.
            setOnClickListener(HotRankClickListener(HotRankItemClickAction(this, item)))
        }
    }
}
