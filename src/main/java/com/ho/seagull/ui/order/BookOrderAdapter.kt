/*
 * Binds an order to a name-value row: the product id as the name and the purchase time, formatted
 * with the pattern yyyy-MM-dd HH:mm, as the value. LoadMoreModule supplies the loadMoreModule that
 * BookOrderActivity drives.
 */
package com.ho.seagull.ui.order

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ho.seagull.R
import com.ho.seagull.data.model.BookOrderResp
import com.ho.seagull.utils.DateFormatUtil

/** An order row: the product and when it was bought. */
class BookOrderAdapter : BaseQuickAdapter<BookOrderResp, BaseViewHolder>(R.layout.item_name_value),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: BookOrderResp) {
        holder.setText(R.id.tv_name, item.productId)
            .setText(R.id.tv_value, DateFormatUtil.formatDate(item.purchaseTime, "yyyy-MM-dd HH:mm"))
    }
}
