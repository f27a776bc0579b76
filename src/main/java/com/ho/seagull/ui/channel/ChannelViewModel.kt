/*
 * Fetches the channel list through BookRepository into channelData and reports progress to
 * observers as loadState integer codes.
 */
package com.ho.seagull.ui.channel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.network.repository.BookRepository
import com.ho.seagull.base.BaseViewModel
import com.ho.seagull.data.model.ChannelResp

class ChannelViewModel(application: Application) : BaseViewModel(application) {
    private val repository by lazy { BookRepository() }
    var channelData = MutableLiveData<ChannelResp>()
    val loadState=MutableLiveData<Int>()


    fun loadChannel() {
        // 2 is posted before launch; 3 follows only after channelData is set, and the second
        // launch block posts 4 instead.
        loadState.value = 2
        launch(
            {
                channelData.value = repository.channelList()
                loadState.value = 3
            },
            {
                loadState.value = 4
            }
        )
    }
}
