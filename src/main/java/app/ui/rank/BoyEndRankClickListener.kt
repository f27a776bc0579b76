/*
 * Wraps a View function as a click listener and passes each clicked view to it.
 */
package app.ui.rank

import android.view.View

class BoyEndRankClickListener(private val action: (view: View) -> Unit) : View.OnClickListener {

    override fun onClick(view: View) {
        action(view)
    }
}
