package app.home.pick.listeners

import android.view.View
import com.ho.seagull.ui.daily.DailyActivity
import org.jetbrains.anko.internals.AnkoInternals

class OpenDailyLambda(private val itemView: View) : (View) -> Unit {
    /**
     * Uses the captured itemView's context; the clicked view is ignored.
     */
    override operator fun invoke(view: View) {
        AnkoInternals.internalStartActivity(itemView.context, DailyActivity::class.java, arrayOf())
    }
}
