/*
 * On any click, sets the activity adapter's empty view to the channel_info_header layout, whatever
 * view was clicked.
 */
package app.listener

import android.view.View
import com.ho.seagull.R
import com.ho.seagull.ui.channel.ChannelInfoActivity

internal class ChannelInfoClickListener(val activity: ChannelInfoActivity): View.OnClickListener{
    override fun onClick(view: View?) {
        activity.adapter.setEmptyView(R.layout.channel_info_header)
    }
}
