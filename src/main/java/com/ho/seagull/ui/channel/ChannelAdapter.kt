/*
 * Binds ChannelSection items in a sectioned list. Headers set only their title text; other items
 * show the channel's converted name and get a click listener that runs OpenChannelInfoAction for
 * that channel.
 */
package com.ho.seagull.ui.channel

import app.listener.OpenChannelInfoAction
import app.listener.ViewLambdaClickListenerB
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ho.seagull.R
import com.ho.seagull.data.model.ChannelSection

/** The channel grid: a header row per section, then its channels; a tap opens the channel. */
class ChannelAdapter : BaseSectionQuickAdapter<ChannelSection, BaseViewHolder>(
    R.layout.channel_info_header, R.layout.recycler_item_channel_info, null
) {
    override fun convertHeader(helper: BaseViewHolder, item: ChannelSection) {
        helper.setText(R.id.tv_title, item.header)
    }

    override fun convert(holder: BaseViewHolder, item: ChannelSection) {
        // A non-header section without a channel throws here.
        val channel = item.channel!!
        holder.setText(R.id.tv_name, channel.bChannel)
        holder.itemView.setOnClickListener(
            ViewLambdaClickListenerB(OpenChannelInfoAction(holder.itemView, channel))
        )
    }
}
