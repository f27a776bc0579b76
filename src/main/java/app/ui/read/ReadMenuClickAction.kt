/*
 * On click, dismisses the read menu. It passes dismiss a function that calls onClose on the
 * callback registered for this menu, if one exists.
 */
package app.ui.read

import android.view.View
import com.ho.seagull.ui.read.ReadMenu

class ReadMenuClickAction(
    private val menu: ReadMenu
) : (View) -> Unit {
    override fun invoke(v: View) {
        menu.dismiss(object : () -> Unit {
            override fun invoke() {
                ReadMenu.callbackOf(menu)?.onClose()
            }
        })
    }
}
