/*
 * Adapts a (View) -> Unit function to View.OnClickListener, forwarding each clicked view to it.
 */
package app.ui.mail.listeners

import android.view.View

class EndRankClickListener(
    private val action: (View) -> Unit
) : View.OnClickListener {
    override fun onClick(view: View) {
        action(view)
    }
}
