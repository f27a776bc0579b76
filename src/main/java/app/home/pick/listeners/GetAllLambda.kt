/*
 * Fetches home books with argument 0 into homeData, and only after that sets the model's loading
 * state to 3.
 */
package app.home.pick.listeners

import com.ho.seagull.ui.main.mail.pick.PickViewModel

class GetAllLambda(private val model: PickViewModel) {
    suspend fun invoke() {
        model.homeData.value = model.lazyRepository.value.getHomeBook(0)
        model.loadingState.value = 3
    }
}
