/*
 * Sets the view model's loadState to 4 for any exception, without reading the exception.
 */
package app.listener

import com.ho.seagull.ui.channel.ChannelInfoViewModel

internal class ChannelIdInitDataErrorCoroutine(private val viewModel: ChannelInfoViewModel): suspend (Exception) -> Unit {
    override suspend fun invoke(e: Exception) {
        viewModel.loadState.value = 4
    }
}
