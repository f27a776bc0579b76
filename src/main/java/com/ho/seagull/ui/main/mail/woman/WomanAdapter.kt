/*
 * Builds a mixed list of a banner row and three kinds of rank row. convert picks its branch by the
 * item's class, not its itemType, so each item's itemType must map to a layout that holds the
 * views its branch touches. Each rank row hosts a nested RecyclerView. That view's grid and inner
 * adapter are created on first bind and reused after, and title clicks go through
 * HomeRankClickListener.
 */
package com.ho.seagull.ui.main.mail.woman

import androidx.recyclerview.widget.GridLayoutManager
import app.ui.mail.listeners.HomeRankClickListener
import app.ui.mail.listeners.RankTypeElevenClickAction
import app.ui.mail.listeners.RankTypeNineClickAction
import app.ui.mail.listeners.RankTypeTenClickAction
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ho.seagull.R
import com.ho.seagull.data.model.GirlEndRankEntity
import com.ho.seagull.data.model.GirlHotRankEntity
import com.ho.seagull.data.model.GirlSearchRankEntity
import com.ho.seagull.data.model.RotationBook
import com.ho.seagull.data.model.TypeEntity
import com.ho.seagull.ui.main.mail.pick.BannerImageAdapter
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import kotlinx.android.synthetic.main.item_store_rank.view.*

class WomanAdapter<T : MultiItemEntity>(
    data: MutableList<MultiItemEntity>?
) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(
    data
){
    init {
        // Types 9, 10 and 11 share one layout, so their rows differ only in what convert sets.
        addItemType(101, R.layout.item_store_banner)
        addItemType(9, R.layout.item_store_rank)
        addItemType(10, R.layout.item_store_rank)
        addItemType(11, R.layout.item_store_rank)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        holder.itemView.apply {
            // An item of any other class is bound with nothing set.
            when(item){
                is TypeEntity ->{
                    // A new BannerImageAdapter is made from the item's rotationBook on each bind,
                    // and the indicator and rounding are applied again.
                    BannerImageAdapter(item.rotationBook).let { adapter->
                        findViewById<Banner<RotationBook, BannerImageAdapter>>(R.id.banner).let {
                            // findViewById returns null when the inflated layout has no banner
                            // view, and the safe calls then skip all setup.
                            it?.setIndicator(CircleIndicator(context))
                            it?.setBannerRound(20f)
                            it?.setAdapter(adapter)
                        }
                    }
                }
                is GirlHotRankEntity ->{
                    // This branch leaves iv_head and tv_head as the layout gives them, while the
                    // end and search branches set both.
                    ll_title.setOnClickListener(HomeRankClickListener(RankTypeNineClickAction(this)))
                    rlv_hot.setHasFixedSize(true)
                    // The layout manager and inner adapter are set once per view. A later bind of
                    // the same row hands the inner adapter the new ranks.
                    if (rlv_hot.layoutManager == null){
                        // Four columns, so eight hot ranks fill two rows.
                        rlv_hot.layoutManager = GridLayoutManager(context,4)
                    }
                    if (rlv_hot.adapter == null){
                        // On a later bind, the cast assumes this view was first bound as a hot
                        // rank row. A view whose inner adapter came from another branch would
                        // throw ClassCastException.
                        rlv_hot.adapter = GirlHotAdapter().apply {
                            setList(item.girlHotRanks)
                        }
                    } else (rlv_hot.adapter as GirlHotAdapter).setList(item.girlHotRanks)
                }
                is GirlEndRankEntity ->{
                    iv_head.setImageResource(R.drawable.ic_woman_rank_end)
                    tv_head.text = context.getString(R.string.key_woman_rank_end)
                    ll_title.setOnClickListener(HomeRankClickListener(RankTypeTenClickAction(this)))
                    rlv_hot.setHasFixedSize(true)
                    if (rlv_hot.layoutManager == null){
                        // Two columns here, so six end ranks take three rows.
                        rlv_hot.layoutManager = GridLayoutManager(context,2)
                    }
                    if (rlv_hot.adapter == null){
                        // The later cast to GirlEndAdapter holds only while end rows never reuse a
                        // view set up by another branch.
                        rlv_hot.adapter = GirlEndAdapter().apply {
                            setList(item.girlEndRanks)
                        }
                    } else (rlv_hot.adapter as GirlEndAdapter).setList(item.girlEndRanks)
                }
                is GirlSearchRankEntity ->{
                    iv_head.setImageResource(R.drawable.ic_woman_rank_search)
                    tv_head.text = context.getString(R.string.key_woman_rank_search)
                    ll_title.setOnClickListener(HomeRankClickListener(RankTypeElevenClickAction(this)))
                    rlv_hot.setHasFixedSize(true)
                    if (rlv_hot.layoutManager == null){
                        rlv_hot.layoutManager = GridLayoutManager(context,4)
                    }
                    if (rlv_hot.adapter == null){
                        // The same reuse rule applies: the cast needs this view to have been set
                        // up by this branch.
                        rlv_hot.adapter = GirlSearchAdapter().apply {
                            setList(item.girlSearchRanks)
                        }
                    } else (rlv_hot.adapter as GirlSearchAdapter).setList(item.girlSearchRanks)
                }
            }
        }
    }
}
