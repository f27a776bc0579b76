/*
 * Binds a home list made of sections of several kinds, choosing what to fill by each item's
 * runtime class. The init block maps integer item types to layouts, and convert then fills that
 * layout for the item. The header section sets up a banner and six entry links. The pick section
 * splits its books into three tabbed lists that feed a nested grid. Each ranking section fills the
 * shared nested list with its own adapter and layout manager. Nested lists keep the manager and
 * adapter from their first bind and only get new data on later binds.
 */
package com.ho.seagull.ui.main.mail.pick

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.pick.listeners.ChannelActivityClick
import app.home.pick.listeners.OpenDailyLambda
import app.home.pick.listeners.OpenEndLambda
import app.home.pick.listeners.OpenRankOneLambda
import app.home.pick.listeners.OpenTop100Lambda
import app.home.pick.listeners.OpenUpdatingLambda
import com.angcyo.tablayout.DslTabLayout
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ho.seagull.R
import com.ho.seagull.data.model.ClickEntity
import com.ho.seagull.data.model.EndEntity
import com.ho.seagull.data.model.GuessLikeBookEntity
import com.ho.seagull.data.model.HomeBanner
import com.ho.seagull.data.model.HotEntity
import com.ho.seagull.data.model.PickBookEntity
import com.ho.seagull.data.model.RecommendEntity
import com.ho.seagull.data.model.TypeEntity
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

/**
 * 精选
 */
class Pick2Adapter<T : MultiItemEntity>(list: MutableList<T>?) :
    BaseMultiItemQuickAdapter<T, BaseViewHolder>(list) {
    /**
     * Runs on every bind, including rebinds of recycled holders, so all listeners and texts are
     * set again each time. Branches go by the item's class, not its itemType; an item matching no
     * branch leaves the recycled view as it was.
     */
    override fun convert(holder: BaseViewHolder, item: T) {
        val v = holder.itemView
        when (item) {
            is TypeEntity -> {

                // The banner lookup may give null, and then banner setup is skipped. The adapter
                // over item.rotationBook is still built on every bind, so each rebind replaces the
                // banner's adapter.
                val banner: Banner<HomeBanner?, BannerImageAdapter>? = v.findViewById(R.id.banner)
                val bannerAdapter = BannerImageAdapter(item.rotationBook)
                if (banner != null) {
                    banner.setIndicator(CircleIndicator(v.context))
                    banner.setBannerRound(20f)
                    banner.setAdapter(bannerAdapter)
                }

                // Each entry link gets a new listener on every bind, replacing the old one. On a
                // click, a handler object is built around the item view and then invoked with the
                // clicked view.
                v.findViewById<TextView>(R.id.tv_top_10).setOnClickListener {
                    OpenTop100Lambda(v)(it)
                }

                v.findViewById<TextView>(R.id.tv_daily).setOnClickListener {
                    OpenDailyLambda(v)(it)
                }

                v.findViewById<TextView>(R.id.tv_rank).setOnClickListener {
                    OpenRankOneLambda(v)(it)
                }

                v.findViewById<TextView>(R.id.tv_end).setOnClickListener {
                    OpenEndLambda(v)(it)
                }

                v.findViewById<TextView>(R.id.tv_updating).setOnClickListener {
                    OpenUpdatingLambda(v)(it)
                }

                v.findViewById<TextView>(R.id.tv_channel).setOnClickListener {
                    ChannelActivityClick(v)(it)
                }

            }

            is PickBookEntity -> {
                // Books are split by their type field, and list i holds the books shown for tab i.
                // For example, types [0, 2, 2, 5] give lists of sizes 1, 0 and 2. The book of type
                // 5 lands in no tab.
                val lists = listOf(
                    item.pickBooks.filter { it.type == 0  },
                    item.pickBooks.filter { it.type == 1  },
                    item.pickBooks.filter { it.type == 2  },
                )

                // The manager and adapter are set only on the first bind of a holder. A rebind
                // keeps them and hands the adapter the selected tab's books of the new item.
                if (v.findViewById<RecyclerView>(R.id.rlv_pick).layoutManager == null) {
                    v.findViewById<RecyclerView>(R.id.rlv_pick).layoutManager = GridLayoutManager(holder.itemView.context, 2)
                }
                // On a rebind the list shows the tab that is already selected, not always the
                // first. A negative currentItemIndex is clamped to 0, so that case shows tab 0.
                if (v.findViewById<RecyclerView>(R.id.rlv_pick).adapter == null) {
                    val adapter = PickTabAdapter().apply { this.setList(lists[0]) }
                    v.findViewById<RecyclerView>(R.id.rlv_pick).adapter = adapter
                } else (v.findViewById<RecyclerView>(R.id.rlv_pick).adapter as PickTabAdapter)
                    .setList(lists[v.findViewById<DslTabLayout>(R.id.tab_layout).currentItemIndex.coerceAtLeast(0)])
                // The tab config is applied again on each bind so the listener captures this
                // item's lists rather than an older item's. Selecting tab i shows lists[i], so the
                // tab layout must not offer more than three tabs.
                v.findViewById<DslTabLayout>(R.id.tab_layout).configTabLayoutConfig {
                    // tab切换监听器
                    onSelectIndexChange = { _, selectIndexList, _, _ ->
                        selectIndexList.firstOrNull()?.let { toIndex ->
                            val tabAdapter: PickTabAdapter =
                                v.findViewById<RecyclerView>(R.id.rlv_pick).adapter as? PickTabAdapter ?: PickTabAdapter()
                            // This covers a tab change arriving before the list has an adapter.
                            // The new PickTabAdapter is filled and attached here; otherwise the
                            // existing adapter only gets the tab's books.
                            if (v.findViewById<RecyclerView>(R.id.rlv_pick).adapter == null) {
                                tabAdapter.setList(lists[toIndex])
                                v.findViewById<RecyclerView>(R.id.rlv_pick).adapter = tabAdapter
                            } else {
                                tabAdapter.setList(lists[toIndex])
                            }
                        }
                    }
                }

            }

            is HotEntity -> {
                // setHasFixedSize lets the nested list skip a relayout of its own bounds when only
                // its contents change.
                v.findViewById<RecyclerView>(R.id.rlv_hot).setHasFixedSize(true)
                // The title row only shows a short toast with fixed text; the same listener
                // appears in every ranking branch.
                v.findViewById<LinearLayout>(R.id.ll_title).setOnClickListener {
                    Toast.makeText(v.context, "查看更多", Toast.LENGTH_SHORT).show()
                }

                // Hot ranks show in three columns; the manager is created once per holder and kept
                // on rebinds.
                if (v.findViewById<RecyclerView>(R.id.rlv_hot).layoutManager == null) {
                    v.findViewById<RecyclerView>(R.id.rlv_hot).layoutManager =
                        GridLayoutManager(v.context, 3)
                }
                // The else branch casts to HotAdapter. This holds because holders are recycled
                // within one view type, and the item type serves as that view type.
                if (v.findViewById<RecyclerView>(R.id.rlv_hot).adapter == null) {
                    val adapter = HotAdapter()
                    adapter.setList(item.hotRanks)
                    v.findViewById<RecyclerView>(R.id.rlv_hot).adapter = adapter
                } else (v.findViewById<RecyclerView>(R.id.rlv_hot).adapter as HotAdapter).setList(item.hotRanks)
            }

            is ClickEntity -> {
                // The rank layout is shared with other sections, so each branch sets its own icon,
                // title and list. The click section hides the icon.
                v.findViewById<ImageView>(R.id.iv_head).visibility = View.GONE
                v.findViewById<TextView>(R.id.tv_head).text = v.context.getString(R.string.rank_click)
                v.findViewById<LinearLayout>(R.id.ll_title).setOnClickListener {
                    Toast.makeText(v.context, "查看更多", Toast.LENGTH_SHORT).show()
                }

                v.findViewById<RecyclerView>(R.id.rlv_hot).setHasFixedSize(true)
                if (v.findViewById<RecyclerView>(R.id.rlv_hot).layoutManager == null) {
                    // Click ranks show in a single vertical column.
                    v.findViewById<RecyclerView>(R.id.rlv_hot).layoutManager = LinearLayoutManager(holder.itemView.context)
                }
                if (v.findViewById<RecyclerView>(R.id.rlv_hot).adapter == null) {
                    val adapter = Click2Adapter()
                    adapter.setList(item.clickRanks)
                    v.findViewById<RecyclerView>(R.id.rlv_hot).adapter = adapter
                } else (v.findViewById<RecyclerView>(R.id.rlv_hot).adapter as Click2Adapter).setList(item.clickRanks)
            }

            is RecommendEntity -> {
                // Unlike the other rank sections, the recommend section keeps its icon and shows a
                // section image in it.
                v.findViewById<ImageView>(R.id.iv_head).setImageResource(R.drawable.img_rank_recommend)
                v.findViewById<TextView>(R.id.tv_head).text = v.context.getString(R.string.rank_recommend)
                v.findViewById<LinearLayout>(R.id.ll_title).setOnClickListener {
                    Toast.makeText(v.context, "查看更多", Toast.LENGTH_SHORT).show()
                }

                v.findViewById<RecyclerView>(R.id.rlv_hot).setHasFixedSize(true)
                if (v.findViewById<RecyclerView>(R.id.rlv_hot).layoutManager == null) {
                    // Recommend ranks show in four columns.
                    v.findViewById<RecyclerView>(R.id.rlv_hot).layoutManager =
                        GridLayoutManager(holder.itemView.context, 4)
                }
                if (v.findViewById<RecyclerView>(R.id.rlv_hot).adapter == null) {
                    val adapter = RecommendAdapter()
                    adapter.setList(item.recommendRanks)
                    v.findViewById<RecyclerView>(R.id.rlv_hot).adapter = adapter
                } else (v.findViewById<RecyclerView>(R.id.rlv_hot).adapter as RecommendAdapter).setList(item.recommendRanks)
            }

            is EndEntity -> {
                // The end section hides the icon like the click section.
                v.findViewById<ImageView>(R.id.iv_head).visibility = View.GONE
                v.findViewById<TextView>(R.id.tv_head).text = v.context.getString(R.string.rank_end)
                v.findViewById<LinearLayout>(R.id.ll_title).setOnClickListener {
                    Toast.makeText(v.context, "查看更多", Toast.LENGTH_SHORT).show()
                }

                v.findViewById<RecyclerView>(R.id.rlv_hot).setHasFixedSize(true)
                if (v.findViewById<RecyclerView>(R.id.rlv_hot).layoutManager == null) {
                    // End ranks scroll sideways in one row, not top to bottom.
                    v.findViewById<RecyclerView>(R.id.rlv_hot).layoutManager =
                        LinearLayoutManager(holder.itemView.context, RecyclerView.HORIZONTAL, false)
                }
                if (v.findViewById<RecyclerView>(R.id.rlv_hot).adapter == null) {
                    val adapter = EndAdapter()
                    adapter.setList(item.endRanks)
                    v.findViewById<RecyclerView>(R.id.rlv_hot).adapter = adapter
                } else (v.findViewById<RecyclerView>(R.id.rlv_hot).adapter as EndAdapter).setList(item.endRanks)
            }

            is GuessLikeBookEntity -> {
                // The guess-like section also hides its header icon.
                v.findViewById<ImageView>(R.id.iv_head).visibility = View.GONE
                v.findViewById<TextView>(R.id.tv_head).text = v.context.getString(R.string.rank_guess_your_like)
                v.findViewById<LinearLayout>(R.id.ll_title).setOnClickListener {
                    Toast.makeText(v.context, "查看更多", Toast.LENGTH_SHORT).show()
                }

                v.findViewById<RecyclerView>(R.id.rlv_hot).setHasFixedSize(true)
                if (v.findViewById<RecyclerView>(R.id.rlv_hot).layoutManager == null) {
                    // Guess-like books show in a single vertical column like click ranks.
                    v.findViewById<RecyclerView>(R.id.rlv_hot).layoutManager = LinearLayoutManager(holder.itemView.context)
                }
                if (v.findViewById<RecyclerView>(R.id.rlv_hot).adapter == null) {
                    val adapter = GuessLikeAdapter()
                    adapter.setList(item.guessLikeBooks)
                    v.findViewById<RecyclerView>(R.id.rlv_hot).adapter = adapter
                } else (v.findViewById<RecyclerView>(R.id.rlv_hot).adapter as GuessLikeAdapter).setList(item.guessLikeBooks)
            }

        }

    }

    /**
     * Each itemType is linked to the layout that is inflated for it. Types 1 to 4 and 105 share
     * the rank layout but remain separate view types. A recycled rank holder therefore returns
     * only to an item of its own type, whose nested adapter class matches the cast in its branch.
     */
    init {
        addItemType(101, R.layout.item_pick_head)
        addItemType(104, R.layout.item_pick_pick)
        addItemType(1, R.layout.item_pick_rank)
        addItemType(2, R.layout.item_pick_rank)
        addItemType(3, R.layout.item_pick_rank)
        addItemType(4, R.layout.item_pick_rank)
        addItemType(105, R.layout.item_pick_rank)
    }
}
