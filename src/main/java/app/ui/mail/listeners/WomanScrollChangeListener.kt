package app.ui.mail.listeners

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.ho.seagull.R
import com.ho.seagull.ui.main.mail.woman.WomanFragment
import com.jeremyliao.liveeventbus.LiveEventBus

class WomanScrollChangeListener(
    private val fragment: WomanFragment
) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(
        view: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Scroll offsets are ignored; the list's on-screen y is read instead. requireView throws
        // once the fragment has no view.
        var location = intArrayOf(0, 0)
        fragment.requireView().findViewById<RecyclerView>(R.id.rlv_woman).getLocationOnScreen(location)
        // Post the title state only when the list crosses the threshold
        if (location[1] < -280) {
            // fragment.titleSolid records the last posted value, so repeated scroll events past -280
            // post nothing more.
            if (!fragment.titleSolid) {
                LiveEventBus.get<Boolean>("storeTitleSolid").post(true)
                fragment.titleSolid = true
            }
        } else {
            // At exactly -280 the list counts as not past the threshold.
            if (fragment.titleSolid) {
                LiveEventBus.get<Boolean>("storeTitleSolid").post(false)
                fragment.titleSolid = false
            }
        }
    }
}
