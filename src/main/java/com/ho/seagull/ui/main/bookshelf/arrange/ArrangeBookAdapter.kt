/*
 * Binds a Book to an arrange row: converted name, author and a delete button. The delete listener
 * is rebuilt on every bind from this adapter, the item and the holder. A recycled row therefore
 * always acts on the book it shows. The CallBack passed in is told when a delete is requested.
 */
package com.ho.seagull.ui.main.bookshelf.arrange

import app.ui.bookshelf.arrange.ArrangeBookClickAction
import app.ui.bookshelf.arrange.FunctionClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ho.seagull.R
import com.ho.seagull.data.db.entity.Book
import com.ho.seagull.ui.main.bookshelf.BaseBookAdapter
import com.ho.seagull.util.TextConverter

class ArrangeBookAdapter(val listener: CallBack) : BaseBookAdapter(R.layout.item_arrange_book) {

    override fun convert(holder: BaseViewHolder, item: Book) {
        holder.setText(R.id.tv_name, TextConverter.convert(item.bookName))
            .setText(R.id.tv_author, TextConverter.convert(item.authorPenname))
        holder.getView<android.view.View>(R.id.tv_delete)
            .setOnClickListener(FunctionClickListener(ArrangeBookClickAction(this, item, holder)))
    }

    interface CallBack {
        fun onDeleteRequested(book: Book)
    }
}
