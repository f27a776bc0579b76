/*
 * Starts Top100Activity with no extras when invoked, using the stored target view's context to
 * launch it.
 */
package app.home.pick.listeners

import android.view.View
import com.ho.seagull.ui.top100.Top100Activity
import org.jetbrains.anko.internals.AnkoInternals

class Top100Click(private val targetView: View) : (View) -> Unit {
    override fun invoke(view: View) {
        AnkoInternals.internalStartActivity(targetView.context, Top100Activity::class.java, arrayOf())
    }
}
