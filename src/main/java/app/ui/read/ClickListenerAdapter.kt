/*
 * Adapts a (View) -> Unit function to View.OnClickListener and passes each clicked view to it.
 */
package app.ui.read

import android.view.View

class ClickListenerAdapter(
    private val listener: OnClickListener
) : View.OnClickListener {
    override fun onClick(v: View) {
        listener(v)
    }
}

typealias OnClickListener = (View) -> Unit
