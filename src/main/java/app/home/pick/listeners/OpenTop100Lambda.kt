package app.home.pick.listeners

import android.view.View
import com.ho.seagull.ui.top100.Top100Activity
import org.jetbrains.anko.internals.AnkoInternals

class OpenTop100Lambda(private val itemView: View) : (View) -> Unit {
    /**
     * Uses the captured itemView's context; the clicked view is ignored.
     */
    override operator fun invoke(view: View) {
        AnkoInternals.internalStartActivity(itemView.context, Top100Activity::class.java, arrayOf())
    }
}
