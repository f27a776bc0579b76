/*
 * Wraps a (View) -> Unit function as a View.OnClickListener that forwards each click.
 */
package app.home.pick.listeners

import android.view.View

class CallbackClickListener4(private val callback: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        callback(v)
    }
}
