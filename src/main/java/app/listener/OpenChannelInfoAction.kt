package app.listener

import android.view.View
import com.ho.seagull.data.model.AllChannel
import com.ho.seagull.ui.channel.ChannelInfoActivity
import org.jetbrains.anko.startActivity

internal class OpenChannelInfoAction(private val runView: View, val channel: AllChannel): (View) -> Unit {
    override fun invoke(view: View) {
        // Starts from runView's context, not the clicked view's. The extras go under the keys
        // channelId and channelName.
        runView.context.startActivity<ChannelInfoActivity>(
            Pair("channelId", channel.bookChannelId),
            Pair("channelName", channel.bChannel)
        )
    }
}
