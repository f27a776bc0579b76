/*
 * Sets a tab-selection handler that refills the item's rlv_pick list from tabsBooks at the first
 * selected tab position, so tab order must match the order of tabsBooks.
 */
package app.home.pick.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.tablayout.DslTabLayoutConfig
import com.ho.seagull.R
import com.ho.seagull.data.model.RecommendBook
import com.ho.seagull.ui.main.mail.pick.PickTabAdapter

class UpdateTabBooksLambda(private val itemView: View, private val tabsBooks: MutableList<List<RecommendBook>>) : (DslTabLayoutConfig) ->
Unit {
    override operator fun invoke(config: DslTabLayoutConfig) {
        // Reselecting the current tab skips the refresh; selectList.first() throws if the
        // selection list is empty.
        config.onSelectIndexChange = { _, selectList, reselect, _ ->
            val index = selectList.first()

            if (!reselect) {

                itemView.findViewById<RecyclerView>(R.id.rlv_pick)
                    .run {
                        val pickAdapter = adapter as PickTabAdapter
                        pickAdapter.setList(tabsBooks[index])
                        pickAdapter.notifyDataSetChanged()
                    }
            }
        }
    }
}
