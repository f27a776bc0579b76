/*
 * Handles the adapter's load-more request by asking the fragment's view model for its next page,
 * unless loadState is 5.
 */
package app.listener

import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ho.seagull.ui.channel.ChannelInfoFragment

internal class ChannelFragmentRefreshListener(val fragment: ChannelInfoFragment): OnLoadMoreListener{
    override fun onLoadMore() {
        fragment.obtainViewModel().loadState.value.run {
            // Because run is inline, this return leaves onLoadMore itself, so loadMore is skipped.
            if (this == 5) return
            fragment.obtainViewModel().loadMore()
        }
    }
}
