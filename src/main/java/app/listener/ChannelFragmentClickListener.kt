/*
 * On any click, sets the fragment adapter's empty view to the channel_info_header layout, whatever
 * view was clicked.
 */
package app.listener

import android.view.View
import com.ho.seagull.R
import com.ho.seagull.ui.channel.ChannelInfoFragment

internal class ChannelFragmentClickListener(val fragment: ChannelInfoFragment): View.OnClickListener{
    override fun onClick(view: View?) {
        fragment.adapter.setEmptyView(R.layout.channel_info_header)
    }
}
