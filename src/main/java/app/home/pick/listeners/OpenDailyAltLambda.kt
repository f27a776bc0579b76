package app.home.pick.listeners

import android.view.View
import com.ho.seagull.ui.daily.DailyActivity
import org.jetbrains.anko.internals.AnkoInternals

class OpenDailyAltLambda(private val runView: View) : (View) -> kotlin.Unit {
    /**
     * Uses the captured runView's context; the clicked view is ignored.
     */
    override operator fun invoke(it: View) {
        AnkoInternals.internalStartActivity(runView.context, DailyActivity::class.java, arrayOf())

    }
}
