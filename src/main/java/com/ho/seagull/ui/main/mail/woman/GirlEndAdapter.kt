/*
 * Binds a GirlEndRank to an item_woman_girl_ranking_end row with its cover, its name, a count line
 * and a click listener wrapping EndRankItemClickAction.
 */
package com.ho.seagull.ui.main.mail.woman

import app.ui.mail.listeners.EndRankClickListener
import app.ui.mail.listeners.EndRankItemClickAction
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ho.seagull.R
import com.ho.seagull.data.model.GirlEndRank
import kotlinx.android.synthetic.main.item_woman_girl_ranking_end.view.*

internal class GirlEndAdapter : BaseQuickAdapter<GirlEndRank, BaseViewHolder>(
    R.layout.item_woman_girl_ranking_end
) {
    override fun convert(holder: BaseViewHolder, item: GirlEndRank) {
        holder.itemView.run {
            iv_cover.load(item.coverImageUrl, item.bBookName, item.bAuthorName)
            tv_name.text = item.bBookName
            // wordCount is divided by 10000 before it fills woman_number_hot, so 250000 gives 25.
            tv_category.text = context.getString(R.string.woman_number_hot, item.wordCount/10000)
            // Set on each bind, so a recycled row acts on its current item.
            setOnClickListener(EndRankClickListener(EndRankItemClickAction(this, item)))
        }
    }
}
