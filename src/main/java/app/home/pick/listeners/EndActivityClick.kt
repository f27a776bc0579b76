/*
 * Starts EndActivity with no extras when invoked, using the stored target view's context to launch
 * it.
 */
package app.home.pick.listeners

import android.view.View
import com.ho.seagull.ui.end.EndActivity
import org.jetbrains.anko.internals.AnkoInternals

class EndActivityClick(private val targetView: View) : (View) -> Unit {
    override fun invoke(view: View) {
        AnkoInternals.internalStartActivity(targetView.context, EndActivity::class.java, arrayOf())
    }
}
