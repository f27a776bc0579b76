/*
 * Advances the page, fetches it, appends its orders to the view model's list and republishes the
 * list, setting status 5, then 6.
 */
package app.ui.order.logic

import com.ho.seagull.ui.order.BookOrderViewModel
import app.session.UserSession

suspend fun loadMoreCoroutine(viewModel: BookOrderViewModel) {
    viewModel.statusLiveData.value = 5
    viewModel.page++
    val data = viewModel.repository.value.getBookOrderList(
            UserSession.user!!.idToken,
            viewModel.page,
            viewModel.pageSize
    )
    viewModel.mList.addAll(data.appOrderList)
    viewModel.listLiveData.value = viewModel.mList
    viewModel.statusLiveData.value = 6
    // A short page means the end: with pageSize 10 and 7 rows returned, 10 > 7 sets status 8,
    // while exactly 10 rows leaves it at 6.
    if (viewModel.pageSize > data.appOrderList.size) {
        // no more records
        viewModel.statusLiveData.value = 8
    }
}
