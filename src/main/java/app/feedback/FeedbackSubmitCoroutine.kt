/*
 * Sends the feedback text on the IO dispatcher, then posts true to submitResult once sending
 * returns.
 */
package app.feedback

import com.ho.seagull.ui.feedback.FeedBackViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FeedBackViewModel.submitFeedback(content: String) {
    withContext(Dispatchers.IO) {
        repository.value.sendFeedBack(content)
    }
    submitResult.postValue(true)
}
