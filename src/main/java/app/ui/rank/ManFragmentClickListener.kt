/*
 * Calls ManFragment.loadData on each click, so the attached view triggers a reload.
 */
package app.ui.rank

import android.view.View
import com.ho.seagull.ui.main.mail.man.ManFragment

class ManFragmentClickListener(private val fragment: ManFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.loadData()
    }

}
