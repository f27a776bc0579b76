/*
 * Sends the user's feedback text as a single content field, encoded by the repository's
 * toJsonBody, and returns the unwrapped Default result.
 */
package app.network.repository

import app.network.client.ApiClient
import com.ho.seagull.data.model.Default

class FeedbackContinuation(private val repository: BookRepository, private val content: String) {
    suspend operator fun invoke(): Default {
        val params = HashMap<String, String>()
        params.put("content", content)
        return ApiClient.bookService.submitFeedback(repository.toJsonBody(params)).apiData()
    }
}
