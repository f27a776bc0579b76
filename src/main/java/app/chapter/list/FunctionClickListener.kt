/*
 * Wraps a (View) -> Unit function as a click listener.
 */
package app.chapter.list

import android.view.View

class FunctionClickListener(
    private val action: (View) -> Unit
): View.OnClickListener {

    override fun onClick(view: View) = action.invoke(view)
}
