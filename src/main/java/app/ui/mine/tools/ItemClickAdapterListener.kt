/*
 * Adapts a Kotlin lambda to the adapter library's OnItemClickListener, passing each item click's
 * adapter, view and position unchanged to the wrapped function.
 */
package app.ui.mine.tools

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

internal class ItemClickAdapterListener(private val function: (adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) -> Unit) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        function(adapter, view, position)
    }
}
