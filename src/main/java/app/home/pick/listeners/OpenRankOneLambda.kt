/*
 * Starts RankActivity from the captured itemView's context with extras rankType 1 and homeType 0;
 * the clicked view is ignored.
 */
package app.home.pick.listeners

import android.view.View
import com.ho.seagull.ui.rank.RankActivity
import org.jetbrains.anko.internals.AnkoInternals

class OpenRankOneLambda(private val itemView: View) : (View) -> Unit {
    override operator fun invoke(view: View) {
        AnkoInternals.internalStartActivity(itemView.context, RankActivity::class.java, arrayOf("rankType" to 1, "homeType" to 0))
    }
}
