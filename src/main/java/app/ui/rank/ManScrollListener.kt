/*
 * Maps scroll changes to title bar solid events from the RecyclerView's on-screen y position. It
 * posts to the storeTitleSolid bus and tracks the last posted value in the fragment's titleSolid
 * flag.
 */
package app.ui.rank

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.ho.seagull.R
import com.ho.seagull.ui.main.mail.man.ManFragment
import com.jeremyliao.liveeventbus.LiveEventBus

class ManScrollListener(private val fragment: ManFragment) : NestedScrollView.OnScrollChangeListener{

    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        //列表滑过顶部位置时切换标题栏实底状态
        val locations = intArrayOf(0, 0)
        (fragment.findCachedViewById(R.id.rlv_man) as RecyclerView).getLocationOnScreen(locations)
        // A y of -300 counts as solid, while -280 and above does not.
        val showSolid = locations[1] < -280
        // Posting only when the flag differs sends one event per state change rather than one per
        // scroll.
        if (showSolid && !fragment.titleSolid) {
            LiveEventBus.get<Boolean>("storeTitleSolid").post(true)
            fragment.titleSolid = true
        } else if (!showSolid && fragment.titleSolid) {
            LiveEventBus.get<Boolean>("storeTitleSolid").post(false)
            fragment.titleSolid = false
        }
    }

}
