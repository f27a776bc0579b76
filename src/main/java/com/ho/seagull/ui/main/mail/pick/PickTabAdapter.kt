/*
 * Binds each PickBook to an item_store_list_pick row. The row shows the cover, a rank number whose
 * background depends on position, the name, author and category, and a click listener built from
 * the view, the book and the holder.
 */
package com.ho.seagull.ui.main.mail.pick

import androidx.core.content.ContextCompat
import app.home.pick.listeners.CallbackClickListener8
import app.home.pick.listeners.PickBookHolderClick
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ho.seagull.R
import com.ho.seagull.data.model.PickBook
import kotlinx.android.synthetic.main.item_store_list_pick.view.*

class PickTabAdapter : BaseQuickAdapter<PickBook, BaseViewHolder>(
    R.layout.item_store_list_pick
){
    override fun convert(holder: BaseViewHolder, item: PickBook) {
        holder.itemView.run {
            iv_cover.load(item.coverImageUrl,"","")
            val adapterPosition = holder.adapterPosition
            // The number is the holder's position plus one, not a field of the book, so the row at
            // position 4 shows 5.
            tv_mark.text = (adapterPosition+1).toString()
            when(adapterPosition){
                0 ->{
                    tv_mark.background = ContextCompat.getDrawable(this.context,R.drawable.bg_pick_mark_1)
                }
                1 ->{
                    tv_mark.background = ContextCompat.getDrawable(this.context,R.drawable.bg_pick_mark_2)
                }
                2 ->{
                    tv_mark.background = ContextCompat.getDrawable(this.context,R.drawable.bg_pick_mark_3)
                }
                else ->{
                    // Every position from 3 on shares bg_pick_mark_4; only the first three rows
                    // get their own background.
                    tv_mark.background = ContextCompat.getDrawable(this.context,R.drawable.bg_pick_mark_4)
                }
            }
            tv_name.text = item.bBookName
            tv_author.text = item.bAuthorName
            tv_category.text = item.bCategoryName
            // Set again on each bind, replacing the old listener, so a recycled row always acts on
            // its current item and holder.
            setOnClickListener(CallbackClickListener8(PickBookHolderClick(this,item,holder)))
        }
    }
}
