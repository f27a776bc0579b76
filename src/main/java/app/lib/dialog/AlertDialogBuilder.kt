/*
 * Wraps AlertDialog.Builder so that buttons take a function of the dialog instead of a click
 * listener. Each call goes straight to the one platform builder, and show builds and displays the
 * result.
 */
package app.lib.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog

/** Builds an alert dialog from titles, a view and buttons given as functions. */
interface AlertDialogBuilder<out D : DialogInterface> {
    val ctx: Context
    fun customView(view: View)
    fun positiveButton(buttonTextResource: Int, onClicked: (dialog: DialogInterface) -> Unit)
    fun negativeButton(buttonTextResource: Int, onClicked: ((dialog: DialogInterface) -> Unit)?)
    fun show(): D
}

class AndroidAlertBuilder(override val ctx: Context) : AlertDialogBuilder<AlertDialog> {
    private val builder = AlertDialog.Builder(ctx)

    override fun customView(view: View) {
        builder.setView(view)
    }

    /**
     * Returns the platform builder, so further calls can be chained on it.
     */
    fun setTitle(resource: Int) = builder.setTitle(resource)

    fun setMessage(resource: Int) = builder.setMessage(resource)

    override fun positiveButton(buttonTextResource: Int, onClicked: (dialog: DialogInterface) -> Unit) {
        // Drops the button index that the platform listener passes.
        builder.setPositiveButton(buttonTextResource) { dialog, _ -> onClicked(dialog) }
    }

    override fun negativeButton(buttonTextResource: Int, onClicked: ((dialog: DialogInterface) -> Unit)?) {
        // A null onClicked still adds the button; a click then only closes the dialog.
        builder.setNegativeButton(buttonTextResource) { dialog, _ -> onClicked?.invoke(dialog) }
    }

    override fun show(): AlertDialog = builder.show()
}
