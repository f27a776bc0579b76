package app.home.pick.listeners

import android.view.View
import com.ho.seagull.ui.end.EndActivity
import n.c.a.b.a

class EndActivityClick(private val targetView: View) : (View) -> Unit {
    override fun invoke(view: View) {
        // Passes EndActivity with no extras, using targetView's context, not the clicked view's.
        a.b(targetView.context, EndActivity::class.java, arrayOf())
    }
}
