package app.home.pick.listeners

import android.view.View
import com.ho.seagull.ui.rank.RankActivity
import n.c.a.b.a

class OpenRankOneLambda(private val runView: View) : (View) -> kotlin.Unit {
    override operator fun invoke(it: View) {
        // Opens RankActivity with rankType 1 and homeType 0 as extras.
        a.b(runView.context, RankActivity::class.java, arrayOf("rankType" to 1, "homeType" to 0))
    }
}
