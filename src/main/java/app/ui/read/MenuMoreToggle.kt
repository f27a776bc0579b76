/*
 * Switches a text action menu between its main list and its "more" list when the more button is
 * clicked. If the main recycler view is visible, the arrow turns down, the main list is hidden and
 * the more list is shown. Otherwise the arrow turns up and the main list comes back. Both branches
 * submit the same visibleItems to menu.adapter before swapping. Views are looked up by id on every
 * click.
 */
package app.ui.read

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.ho.seagull.R
import com.ho.seagull.ui.read.TextActionMenu
import common.ext.gone
import common.ext.visible

class MenuMoreToggle(
    private val contentView: View,
    private val menu: TextActionMenu
) : (View) -> Unit {
    
    override fun invoke(v: View) {
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.recycler_view)
        if (recyclerView.visibility == View.VISIBLE) {
            contentView.findViewById<AppCompatImageView>(R.id.iv_menu_more).setImageResource(R.drawable.ic_arrow_down)
            menu.adapter.submitList(menu.items.visibleItems)
            contentView.findViewById<RecyclerView>(R.id.recycler_view).gone()
            contentView.findViewById<RecyclerView>(R.id.recycler_view_more).visible()
        } else {
            contentView.findViewById<AppCompatImageView>(R.id.iv_menu_more).setImageResource(R.drawable.ic_arrow_up)
            contentView.findViewById<RecyclerView>(R.id.recycler_view_more).gone()
            menu.adapter.submitList(menu.items.visibleItems)
            contentView.findViewById<RecyclerView>(R.id.recycler_view).visible()
        }
    }
}
