/*
 * Binds a GirlSearchRank to an item_woman_girl_ranking_search row, showing its cover and name,
 * with a click listener wrapping SearchRankItemClickAction. WomanAdapter lays these out four to a
 * row.
 */
package com.ho.seagull.ui.main.mail.woman

import app.ui.mail.listeners.SearchRankClickListener
import app.ui.mail.listeners.SearchRankItemClickAction
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ho.seagull.R
import com.ho.seagull.data.model.GirlSearchRank
import kotlinx.android.synthetic.main.item_woman_girl_ranking_search.view.*

internal class GirlSearchAdapter : BaseQuickAdapter<GirlSearchRank, BaseViewHolder>(
    R.layout.item_woman_girl_ranking_search
) {
    override fun convert(holder: BaseViewHolder, item: GirlSearchRank) {
        holder.itemView.run {
            // Name and author go to load along with the cover URL, as in the other rank adapters.
            iv_cover.load(item.coverImageUrl, item.bBookName, item.bAuthorName)
            tv_name.text = item.bBookName
            setOnClickListener(SearchRankClickListener(SearchRankItemClickAction(this, item)))
        }
    }
}
