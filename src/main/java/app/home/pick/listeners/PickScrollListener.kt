package app.home.pick.listeners

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.ho.seagull.R
import com.ho.seagull.ui.main.mail.pick.PickFragment
import com.jeremyliao.liveeventbus.LiveEventBus

class PickScrollListener(private val fragment: PickFragment) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // location[1] is the list's screen y, negative once its top scrolls above the screen.
        val location = intArrayOf(0, 0)
        (fragment.findCachedViewById(R.id.rlv_home) as RecyclerView).getLocationOnScreen(location)
        // The store title turns solid once the list top is more than 280px above the screen top
        val showSolid = location[1] < -280
        // titleSolid holds the last posted state, so each crossing of the threshold posts once,
        // not on every scroll event.
        if (showSolid && !fragment.titleSolid) {
            LiveEventBus.get<Boolean>("storeTitleSolid").post(true)
            fragment.titleSolid = true
        } else if (!showSolid && fragment.titleSolid) {
            LiveEventBus.get<Boolean>("storeTitleSolid").post(false)
            fragment.titleSolid = false
        }
    }
}
