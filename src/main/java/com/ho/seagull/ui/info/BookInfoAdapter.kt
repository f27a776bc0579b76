/*
 * Binds each BookListResp to an item_cover_name row that shows its cover and name, and tapping the
 * row opens that book through a click delegate.
 */
package com.ho.seagull.ui.info

import android.widget.TextView
import app.bookinfo.OpenBookClick
import app.bookinfo.ViewClickDelegate
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ho.seagull.R
import com.ho.seagull.data.model.BookListResp
import com.ho.seagull.lib.ATH
import com.ho.seagull.ui.widget.image.CoverImageView

class BookInfoAdapter : BaseQuickAdapter<BookListResp, BaseViewHolder>(R.layout.item_cover_name) {

    override fun convert(holder: BaseViewHolder, item: BookListResp) {
        holder.itemView.apply {

            // This runs on every bind, so recycled rows get the tint too.
            ATH.applyBackgroundTint(this)

            findViewById<CoverImageView>(R.id.iv_cover).load(item.coverImageUrl, item.bBookName, item.bAuthorName)
            findViewById<TextView>(R.id.tv_name).text = item.bBookName
            // Each bind sets a new listener in place of the old one, so a reused row opens its
            // current item.
            setOnClickListener(ViewClickDelegate(OpenBookClick(this, item)))
        }

    }
}
