/*
 * Binds RecommendRank items in two layouts chosen by itemType, 3 or 100. Both show the tinted
 * cover and the book name. Only type 3 rows get a click listener, which wraps OpenBookInfoLambda.
 */
package com.ho.seagull.ui.main.mail.pick

import app.home.pick.listeners.LambdaClickListener
import app.home.pick.listeners.OpenBookInfoLambda
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ho.seagull.R
import com.ho.seagull.data.model.RecommendRank
import com.ho.seagull.lib.ATH
import kotlinx.android.synthetic.main.item_pick_recommend_cover_title.view.*

internal class RecommendAdapter : BaseMultiItemQuickAdapter<RecommendRank, BaseViewHolder>(
    data = null
){
    // Only 3 and 100 are registered, and the when in convert has no else, so an item of any other
    // type would bind nothing.
    init {
        addItemType(3, R.layout.item_pick_recommend_cover_title)
        addItemType(100, R.layout.item_pick_recommend_list_title)
    }

    override fun convert(holder: BaseViewHolder, item: RecommendRank) {
        when(item.itemType){
            100 -> {
                holder.itemView.run {
                    ATH.applyBackgroundTint(this)
                    // Unlike PickTabAdapter, the book and author names go to load along with the
                    // cover URL.
                    iv_cover.load(item.coverImageUrl,item.bBookName,item.bAuthorName)
                    tv_name.text = item.bBookName
                }
            }

            3 -> {
                holder.itemView.run {
                    ATH.applyBackgroundTint(this)
                    iv_cover.load(item.coverImageUrl,item.bBookName,item.bAuthorName)
                    tv_name.text = item.bBookName
                    setOnClickListener(LambdaClickListener(OpenBookInfoLambda(this,item)))
                }
            }
        }
    }
}
