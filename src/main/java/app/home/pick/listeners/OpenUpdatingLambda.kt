package app.home.pick.listeners

import android.view.View
import com.ho.seagull.ui.updating.UpdatingActivity
import org.jetbrains.anko.internals.AnkoInternals

class OpenUpdatingLambda(private val itemView: View) : (View) -> Unit {
    /**
     * Uses the captured itemView's context; the clicked view is ignored.
     */
    override operator fun invoke(view: View) {
        AnkoInternals.internalStartActivity(itemView.context, UpdatingActivity::class.java, arrayOf())
    }
}
