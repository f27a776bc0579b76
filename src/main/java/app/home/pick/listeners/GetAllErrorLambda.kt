/*
 * Records a failed load by setting the model's loading state to 4.
 */
package app.home.pick.listeners

import com.ho.seagull.ui.main.mail.pick.PickViewModel

class GetAllErrorLambda(private val model: PickViewModel) {
    suspend fun invoke(e: Exception) {
        model.loadingState.value = 4
    }
}
