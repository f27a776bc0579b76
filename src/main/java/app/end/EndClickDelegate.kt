/*
 * Adapts a view-taking function into a click listener, passing along the clicked view.
 */
package app.end

import android.view.View

class EndClickDelegate(private val callback: ((View?) -> Unit)): View.OnClickListener {
    override fun onClick(view: View?) {
        callback(view)
    }
}
