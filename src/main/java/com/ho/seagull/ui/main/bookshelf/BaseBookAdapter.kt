package com.ho.seagull.ui.main.bookshelf

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ho.seagull.data.db.entity.Book

/** Base adapter for book items, with the item layout supplied by subclasses. */
abstract class BaseBookAdapter(@LayoutRes layout: Int) :
    BaseQuickAdapter<Book, BaseViewHolder>(layout) {

    /** Callback invoked with the id of a selected book. */
    fun interface ItemSelectListener {
        /**
         * Receives only the book id, so a listener needing other fields must look up the Book
         * itself.
         */
        fun onItemSelect(id: Long): Boolean
    }
}
