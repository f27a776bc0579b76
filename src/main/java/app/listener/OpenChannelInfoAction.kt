package app.listener

import android.view.View
import com.ho.seagull.data.model.AllChannel
import com.ho.seagull.ui.channel.ChannelInfoActivity
import org.jetbrains.anko.startActivity

internal class OpenChannelInfoAction(private val itemView: View, val channel: AllChannel): (View) -> Unit {
    override fun invoke(view: View) {
        // Starts from itemView's context, not the clicked view's. The extras go under the keys
        // channelId and channelName.
        itemView.context.startActivity<ChannelInfoActivity>(
            Pair("channelId", channel.bookChannelId),
            Pair("channelName", channel.bChannel)
        )
    }
}
