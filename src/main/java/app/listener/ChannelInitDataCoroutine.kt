/*
 * Loads one page of the view model's own channel into mList and books, setting loadState to 2
 * before the repository call and to 3 after it.
 */
package app.listener

import com.ho.seagull.ui.channel.ChannelInfoViewModel
import kotlinx.coroutines.CoroutineScope

internal class ChannelInitDataCoroutine(private val viewModel: ChannelInfoViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadState.value = 2
        // channelId, page and pageSize are all read from the view model when the call starts.
        val pagination = viewModel.repository.getChannelBooks(
            viewModel.channelId,
            viewModel.page,
            viewModel.pageSize
        )
        // mList is set first, so books publishes that same list.
        viewModel.mList = pagination.bookList
        viewModel.books.value = viewModel.mList
        // An exception from getChannelBooks skips this line, so loadState stays at 2.
        viewModel.loadState.value = 3
    }
}
