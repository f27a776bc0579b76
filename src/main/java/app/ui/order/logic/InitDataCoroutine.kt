/*
 * Loads the current page of the signed-in user's book orders and publishes it, with status set to
 * 2 before the request and 3 after.
 */
package app.ui.order.logic

import com.ho.seagull.ui.order.BookOrderViewModel
import app.session.UserSession

suspend fun initDataCoroutine(viewModel: BookOrderViewModel) {
    viewModel.statusLiveData.value = 2
    val data = viewModel.repository.value.getBookOrderList(
            UserSession.user!!.idToken,
            viewModel.page,
            viewModel.pageSize
    )
    // This replaces rather than appends, so any pages added by load-more are dropped.
    viewModel.mList = data.appOrderList
    viewModel.listLiveData.value = viewModel.mList
    viewModel.statusLiveData.value = 3
}
