package com.ho.seagull.ui.feedback

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ho.seagull.base.BaseViewModel
import app.feedback.submitFeedback as sendFeedback
import app.network.repository.BookRepository

class FeedBackViewModel(application: Application) : BaseViewModel(application) {
    val repository = lazy { BookRepository() }

    var submitResult = MutableLiveData<Boolean>()

    fun submitFeedback(content: String){
        // Only the request block is passed; the remaining parameters keep their defaults.
        submit({
            // postValue can be called from any thread, so the result reaches observers however
            // submit runs this block.
            sendFeedback(content)
        })
    }

}
