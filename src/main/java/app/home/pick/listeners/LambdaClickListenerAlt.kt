/*
 * Wraps a function as View.OnClickListener, forwarding every clicked view to it unchanged.
 */
package app.home.pick.listeners

import android.view.View

class LambdaClickListenerAlt(private val callback: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        callback(v)
    }
}
