/*
 * Marks an initial order load as failed by setting status 4.
 */
package app.ui.order.logic

import com.ho.seagull.ui.order.BookOrderViewModel

suspend fun initDataErrorCoroutine(viewModel: BookOrderViewModel, exception: Exception) {
    viewModel.statusLiveData.value = 4
}
