package app.home.pick.listeners

import android.view.View
import com.ho.seagull.ui.channel.ChannelActivity
import n.c.a.b.a

class ChannelActivityClick(private val targetView: View) : (View) -> Unit {
    override fun invoke(view: View) {
        // Passes ChannelActivity with no extras, using targetView's context, not the clicked
        // view's.
        a.b(targetView.context, ChannelActivity::class.java, arrayOf())
    }
}
