/*
 * A popup listing copy and share actions for the selected text. The items sit in a MenuBuilder,
 * and one ListAdapter shows them in both the main and the more list. The more button toggles
 * between those lists through MenuMoreToggle. Tapping an item passes its id to the callback and
 * closes the popup.
 */
package com.ho.seagull.ui.read

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.read.ClickListenerAdapter
import app.ui.read.MenuMoreToggle
import com.ho.seagull.R

/**
 * Actions on the text selected in the reader; an item's id is its title's string id.
 */
@SuppressLint("InflateParams", "RestrictedApi")
class TextActionMenu(context: Context, private val callBack: CallBack) :
    PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    /**
     * A MenuBuilder holds the items so its visibleItems can feed the adapter.
     */
    val items = MenuBuilder(context)
    val adapter = Adapter()

    init {
        // Id and title are the same string resource, so the callback can compare itemId with
        // R.string.read_copy. The order values 0 and 1 put copy before share.
        items.add(0, R.string.read_copy, 0, R.string.read_copy)
        items.add(0, R.string.read_share, 1, R.string.read_share)
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_action_menu, null)
        contentView.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        contentView.findViewById<RecyclerView>(R.id.recycler_view_more).adapter = adapter
        contentView.findViewById<View>(R.id.iv_menu_more)
            .setOnClickListener(ClickListenerAdapter(MenuMoreToggle(contentView, this)))
        adapter.submitList(items.visibleItems)
    }

    inner class Adapter : ListAdapter<MenuItemImpl, RecyclerView.ViewHolder>(Diff) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(24, 16, 24, 16) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = getItem(position)
            (holder.itemView as TextView).text = item.title
            holder.itemView.setOnClickListener {
                // The callback runs before the popup is dismissed.
                callBack.onMenuItemSelected(item.itemId)
                dismiss()
            }
        }
    }

    private object Diff : DiffUtil.ItemCallback<MenuItemImpl>() {
        /**
         * Items match by id and count as unchanged while their titles are equal.
         */
        override fun areItemsTheSame(oldItem: MenuItemImpl, newItem: MenuItemImpl) = oldItem.itemId == newItem.itemId
        override fun areContentsTheSame(oldItem: MenuItemImpl, newItem: MenuItemImpl) = oldItem.title == newItem.title
    }

    interface CallBack {
        fun onMenuItemSelected(itemId: Int)
    }
}
