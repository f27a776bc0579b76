/*
 * Forwards any click to the activity's showLoadingAndRefresh, ignoring which view was clicked.
 */
package app.listener

import android.view.View
import com.ho.seagull.ui.channel.ChannelActivity

internal class ChannelClickListener(val activity: ChannelActivity): View.OnClickListener{
    override fun onClick(view: View?) {
        activity.showLoadingAndRefresh()
    }
}
