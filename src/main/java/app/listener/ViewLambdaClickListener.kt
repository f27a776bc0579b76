/*
 * Adapts a (View) -> Unit lambda to View.OnClickListener, passing the clicked view through.
 */
package app.listener

import android.view.View

class ViewLambdaClickListener(val action: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        action.invoke(view)
    }
}
