/*
 * Multi-type list adapter for the page: one banner row plus three ranking rows, each ranking row
 * holding its own nested grid RecyclerView. convert picks the branch by the entity's class, so the
 * layout key alone does not decide what is drawn. Each ranking row keeps its nested layout manager
 * and adapter on the holder's views across binds and only swaps in the new list.
 */
package com.ho.seagull.ui.main.mail.man

import androidx.recyclerview.widget.GridLayoutManager
import app.ui.rank.HotRankLaunchAction
import app.ui.rank.RankClickListener
import app.ui.rank.SearchRankLaunchAction
import app.ui.rank.TopRankLaunchAction
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ho.seagull.R
import com.ho.seagull.data.model.BoyEndRankEntity
import com.ho.seagull.data.model.BoyHotRankEntity
import com.ho.seagull.data.model.BoySearchRankEntity
import com.ho.seagull.data.model.HomeBanner
import com.ho.seagull.data.model.TypeEntity
import com.ho.seagull.ui.main.mail.pick.BannerImageAdapter
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import kotlinx.android.synthetic.main.banner_item_home_ah.view.*
import kotlinx.android.synthetic.main.rlv_item_pick.view.*

class ManAdapter<T : MultiItemEntity>(data: MutableList<T>?) :
    BaseMultiItemQuickAdapter<T, BaseViewHolder>(data) {

    // Each entity's itemType must equal one of these keys or it has no layout.
    init {
        //轮播图
        addItemType(101, R.layout.banner_item_home_ah)
        // Types 6, 7 and 8 share one layout, so the title, icon and grid are filled per branch
        // below.
        addItemType(6, R.layout.rlv_item_pick)
        addItemType(7, R.layout.rlv_item_pick)
        addItemType(8, R.layout.rlv_item_pick)

    }

    // An item whose class matches no branch is left exactly as its layout inflates.
    override fun convert(holder: BaseViewHolder, item: T) {
        holder.itemView.apply {
            when (item) {
                is TypeEntity -> {
                    //首页的轮播图
                    val adapter = BannerImageAdapter(item.rotationBook)
                    //加载轮播图
                    (banner as Banner<HomeBanner?, BannerImageAdapter>?)?.run {
                        // A new BannerImageAdapter and indicator are set on every bind of the
                        // banner row, replacing the previous ones.
                        setIndicator(CircleIndicator(context))
                        setBannerRound(20f)
                        setAdapter(adapter)
                    }
                }
                is BoyHotRankEntity -> {
                    // This branch sets neither iv_head nor tv_head, so the hot row keeps whatever
                    // the layout defines for them.
                    ll_title.setOnClickListener(RankClickListener(TopRankLaunchAction(this)))
                    // Tells the nested grid its size does not change when its adapter content
                    // changes.
                    rlv_hot.setHasFixedSize(true)
                    // Four columns, so for example eight hot ranks fill two rows.
                    if (rlv_hot.layoutManager == null) {
                        rlv_hot.layoutManager = GridLayoutManager(context, 4)
                    }
                    // The adapter is made only when the holder has none yet. A holder that already
                    // has one gets the new list on later binds.
                    if (rlv_hot.adapter == null) {
                        val rankAdapter = BoyHotAdapter()
                        rankAdapter.setList(item.boyHotRanks)
                        rlv_hot.adapter = rankAdapter
                    } else (rlv_hot.adapter as BoyHotAdapter).setList(item.boyHotRanks)
                }
                is BoyEndRankEntity -> {
                    rlv_hot.setHasFixedSize(true)
                    iv_head.setImageResource(R.drawable.ic_boy_end_rank)
                    tv_head.text = context.getString(R.string.new_book_rank)
                    ll_title.setOnClickListener(RankClickListener(HotRankLaunchAction(this)))
                    // Two columns here, so ten finished ranks take five rows.
                    if (rlv_hot.layoutManager == null) {
                        rlv_hot.layoutManager = GridLayoutManager(context, 2)
                    }
                    // The cast in the else branch relies on a holder of this item type always
                    // being bound with BoyEndRankEntity, so its existing adapter is a
                    // BoyEndAdapter.
                    if (rlv_hot.adapter == null) {
                        val rankAdapter = BoyEndAdapter()
                        rankAdapter.setList(item.boyEndRanks)
                        rlv_hot.adapter = rankAdapter
                    } else (rlv_hot.adapter as BoyEndAdapter).setList(item.boyEndRanks)
                }
                is BoySearchRankEntity -> {
                    rlv_hot.setHasFixedSize(true)
                    iv_head.setImageResource(R.drawable.ic_boy_search_rank)
                    tv_head.text = context.getString(R.string.popular_search_book)
                    ll_title.setOnClickListener(RankClickListener(SearchRankLaunchAction(this)))
                    if (rlv_hot.layoutManager == null) {
                        rlv_hot.layoutManager = GridLayoutManager(context, 4)
                    }
                    // Same reuse rule as the other rows: a holder bound before keeps its
                    // BoySearchAdapter and only gets the new list.
                    if (rlv_hot.adapter == null) {
                        val rankAdapter = BoySearchAdapter()
                        rankAdapter.setList(item.boySearchRanks)
                        rlv_hot.adapter = rankAdapter
                    } else (rlv_hot.adapter as BoySearchAdapter).setList(item.boySearchRanks)
                }
            }
        }
    }
}
