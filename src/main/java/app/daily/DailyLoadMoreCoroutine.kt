/*
 * Advances the page, fetches that rank page, appends it to the held list and republishes it.
 */
package app.daily

import com.ho.seagull.ui.daily.DailyViewModel

internal suspend fun DailyViewModel.loadMoreCoroutine() {
    // loading more
    state.value = 5
    page++
    val paging = repository.value.getBookRank(
        page,
        pageSize,
        3
    )
    val datas = paging.bookRankList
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
