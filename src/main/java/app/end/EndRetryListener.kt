/*
 * Click listener that hands retry handling to the activity's retry method.
 */
package app.end

import android.view.View
import com.ho.seagull.ui.end.EndActivity

class EndRetryListener(private val activity: EndActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        activity.retry()
    }
}
