package app.home.pick.listeners

import android.view.View
import com.ho.seagull.ui.updating.UpdatingActivity
import n.c.a.b.a

class OpenUpdatingLambda(private val runView: View) : (View) -> kotlin.Unit {
    /**
     * Uses the captured runView's context; the clicked view is ignored.
     */
    override operator fun invoke(it: View) {
        a.b(runView.context, UpdatingActivity::class.java, arrayOf())
    }
}
