/*
 * Rolls back the page advanced by loadMoreCoroutine and sets status 7.
 */
package app.ui.order.logic

import com.ho.seagull.ui.order.BookOrderViewModel

suspend fun loadMoreErrorCoroutine(viewModel: BookOrderViewModel, exception: Exception) {
    viewModel.page--
    viewModel.statusLiveData.value = 7
}
