/*
 * Fetches home book data with getHomeBook(1) from the view model's repository and publishes it to
 * homeData, with load state changes before and after the fetch.
 */
package app.ui.rank

import com.ho.seagull.ui.main.mail.man.ManViewModel
import kotlinx.coroutines.CoroutineScope

class ManDataLoadCoroutine(private val viewModel: ManViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Sets 2 before fetching and 3 after. A throw skips 3.
        viewModel.loadState.value = 2
        viewModel.homeData.value = viewModel.repository.value.getHomeBook(1)
        viewModel.loadState.value = 3
    }

}
