/*
 * Click listener that passes each clicked view to the wrapped action.
 */
package app.bookinfo

import android.view.View

internal class ViewClickDelegateAlt(
    private val action: (View) -> Unit,
) : View.OnClickListener {
    override fun onClick(view: View) {
        action(view)
    }
}
