/*
 * Advances the page, fetches it on the IO dispatcher, appends it to the held list and republishes
 * it.
 */
package app.end

import app.network.repository.getEndList
import com.ho.seagull.ui.end.EndViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EndViewModel.loadMoreCoroutine() {
    // loading more
    state.value = 5
    page++
    val paging =
        withContext(Dispatchers.IO) { repository.value.getEndList(page, pageSize) }
    val datas = paging.bookList
    mList.addAll(datas)

    listLiveData.value = mList
    // loading more completed
    state.value = 6
    // A short page, e.g. 12 items when pageSize is 20, replaces state 6 with 8.
    if (pageSize > datas.size) {
        //没有了，一页数据都没有拿到
        state.value = 8
    }
}
