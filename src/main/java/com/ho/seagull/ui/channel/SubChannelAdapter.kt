/*
 * Recycler adapter that binds AllChannel items to rows inflated from recycler_item_channel_info
 * through BaseQuickAdapter's convert callback.
 */
package com.ho.seagull.ui.channel

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ho.seagull.R
import com.ho.seagull.data.model.AllChannel

class SubChannelAdapter : BaseQuickAdapter<AllChannel, BaseViewHolder>(
    R.layout.recycler_item_channel_info
) {
    override fun convert(holder: BaseViewHolder, item: AllChannel) {
        TODO("Not yet implemented")
    }


}
