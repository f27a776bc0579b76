package app.home.pick.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ho.seagull.R
import com.ho.seagull.data.model.RecommendBook
import com.ho.seagull.ui.main.mail.pick.PickTabAdapter
import e.e.a.p

class UpdateTabBooksLambda(private val runView: View, private val tabsBooks: MutableList<List<RecommendBook>>) : (p) ->
Unit {
    override operator fun invoke(it: p) {
        it.onSelectIndexChange = { _index, selectList, _negative, _dialog ->
            val index = selectList.first()

            if (!_negative) {

                runView.findViewById<RecyclerView>(R.id.rlv_pick)
                    .run {
                        // Throws if the RecyclerView has no adapter or a different one.
                        val pickAdapter = adapter as PickTabAdapter
                        // index must be within tabsBooks, or this throws
                        // IndexOutOfBoundsException.
                        pickAdapter.setList(tabsBooks[index])
                        pickAdapter.notifyDataSetChanged()
                    }
            }
        }
    }
}
