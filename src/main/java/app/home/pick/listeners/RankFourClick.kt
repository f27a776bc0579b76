/*
 * Opens RankActivity with the extras rankType 4 and homeType 0, using the stored target view's
 * context.
 */
package app.home.pick.listeners

import android.view.View
import com.ho.seagull.ui.rank.RankActivity
import org.jetbrains.anko.internals.AnkoInternals

class RankFourClick(private val targetView: View) : (View) -> Unit {
    override fun invoke(view: View) {
        AnkoInternals.internalStartActivity(targetView.context, RankActivity::class.java, arrayOf(Pair("rankType", 4), Pair("homeType", 0)))
    }
}
