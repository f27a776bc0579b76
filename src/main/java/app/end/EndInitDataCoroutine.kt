/*
 * Fetches the first end-list page on the IO dispatcher, then publishes it as the whole list.
 */
package app.end

import app.network.repository.getEndList
import com.ho.seagull.ui.end.EndViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EndViewModel.initDataCoroutine() {

    // loading
    state.value = 2

    //获取到书籍数据
    val paging =
        withContext(Dispatchers.IO) { repository.value.getEndList(page, pageSize) }

    // withContext returns to the caller's dispatcher, so the value writes below run there.
    mList = paging.bookList

    listLiveData.value = mList

    // loading completed
    state.value = 3

}
