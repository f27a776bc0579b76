/*
 * Starts RankActivity from the stored view's context with the extras rankType 6 and homeType 1.
 * The clicked view argument is ignored.
 */
package app.ui.rank

import android.view.View
import com.ho.seagull.ui.rank.RankActivity
import org.jetbrains.anko.internals.AnkoInternals

class TopRankLaunchAction(private val view: View) : Function1<View, Unit> {

    override fun invoke(clicked: View) {
        AnkoInternals.internalStartActivity(
            view.context,
            RankActivity::class.java,
            arrayOf("rankType" to 6, "homeType" to 1)
        )
    }

}
