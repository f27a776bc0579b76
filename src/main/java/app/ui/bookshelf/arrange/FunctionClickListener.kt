/*
 * Adapts a function taking a View into a click listener that forwards each click to it.
 */
package app.ui.bookshelf.arrange

import android.view.View

class FunctionClickListener(private val action: (view: View) -> Unit) : View.OnClickListener {

    override fun onClick(view: View) {
        action(view)
    }
}
