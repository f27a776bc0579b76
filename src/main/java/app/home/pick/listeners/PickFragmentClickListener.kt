/*
 * Calls the fragment's loadPicks on every click; it is set on the loading-error view.
 */
package app.home.pick.listeners

import android.view.View
import com.ho.seagull.ui.main.mail.pick.PickFragment

class PickFragmentClickListener(private val fragment: PickFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.loadPicks()
    }
}
