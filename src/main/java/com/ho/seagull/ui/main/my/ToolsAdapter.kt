package com.ho.seagull.ui.main.my

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ho.seagull.R
import com.ho.seagull.data.model.Tools

/** A cell of the mine page's tool grid: the tool's icon over its name. */
class ToolsAdapter : BaseQuickAdapter<Tools, BaseViewHolder>(R.layout.item_tools) {

    override fun convert(holder: BaseViewHolder, item: Tools) {
        holder.setImageResource(R.id.iv_icon, item.iconRes)
            .setText(R.id.tv_name, item.name)
    }
}
