package app.bookinfo

import android.view.View
import android.widget.TextView

// Switches the text between its collapsed (3 lines) and expanded (10 lines) form.
internal object ToggleMaxLinesClick : (View) -> Unit {
    override fun invoke(view: View) {
        (view as TextView).apply {
            // Any limit other than 3, including the initial one, collapses to 3.
            if (maxLines != 3) {
                maxLines = 3
            } else {
                maxLines = 10
            }
        }
    }
}
