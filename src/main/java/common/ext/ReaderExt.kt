/*
 * Reader helpers: customView builds the dialog's view through a lambda, and readBackgroundColor
 * looks up the reader background colour.
 */
package common.ext

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.lib.dialog.AlertDialogBuilder
import com.ho.seagull.R

fun AlertDialogBuilder<*>.customView(view: () -> View) {
    customView(view())
}

val Context.readBackgroundColor: Int
    get() = ContextCompat.getColor(this, R.color.read_background)
