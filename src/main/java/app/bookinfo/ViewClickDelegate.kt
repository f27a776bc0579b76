/*
 * Adapts a view-taking function into a View.OnClickListener that forwards each click.
 */
package app.bookinfo

import android.view.View

internal class ViewClickDelegate(
    private val action: (View) -> Unit,
) : View.OnClickListener {
    override fun onClick(view: View) {
        action(view)
    }
}
