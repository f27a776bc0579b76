/*
 * Reloads the fragment's data on any click by calling WomanFragment.loadData; which view was
 * clicked is not consulted.
 */
package app.ui.mail.listeners

import android.view.View
import com.ho.seagull.ui.main.mail.woman.WomanFragment

class WomanFragmentClickListener(
    private val fragment: WomanFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.loadData()
    }
}
