/*
 * Click listener that hands retry handling to the activity's retry method.
 */
package app.daily

import android.view.View
import com.ho.seagull.ui.daily.DailyActivity

class DailyRetryListener(private val activity: DailyActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        activity.retry()
    }
}
