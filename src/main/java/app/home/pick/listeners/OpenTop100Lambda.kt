package app.home.pick.listeners

import android.view.View
import com.ho.seagull.ui.top100.Top100Activity
import n.c.a.b.a

class OpenTop100Lambda(private val runView: View) : (View) -> kotlin.Unit {
    /**
     * Uses the captured runView's context; the clicked view is ignored.
     */
    override operator fun invoke(it: View) {
        a.b(runView.context, Top100Activity::class.java, arrayOf())
    }
}
