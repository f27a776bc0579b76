package app.home.pick.listeners

import android.view.View
import com.ho.seagull.ui.end.EndActivity
import org.jetbrains.anko.internals.AnkoInternals

class OpenEndLambda(private val itemView: View) : (View) -> Unit {
    /**
     * Uses the captured itemView's context; the clicked view is ignored.
     */
    override operator fun invoke(view: View) {
        AnkoInternals.internalStartActivity(itemView.context, EndActivity::class.java, arrayOf())
    }
}
