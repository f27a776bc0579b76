/*
 * Handles the adapter's load-more request by asking the activity's view model for its next page,
 * unless loadState is 5.
 */
package app.listener

import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ho.seagull.ui.channel.ChannelInfoActivity

internal class ChannelInfoRefreshListener(val activity: ChannelInfoActivity): OnLoadMoreListener{
    override fun onLoadMore() {
        activity.obtainViewModel().loadState.value.run {
            // Because run is inline, this return leaves onLoadMore itself, so loadMore is skipped.
            if (this == 5) return
            activity.obtainViewModel().loadMore()
        }
    }
}
