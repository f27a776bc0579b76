/*
 * Fetches one rank page and publishes it as the whole list, framed by loading states.
 */
package app.daily

import com.ho.seagull.ui.daily.DailyViewModel

internal suspend fun DailyViewModel.initDataCoroutine() {

    // loading
    state.value = 2

    //获取到书籍数据
    val paging = repository.value.getBookRank(
        page,
        pageSize,
        3
    )

    // Replaces the held list rather than appending, so a retry starts it over.
    mList = paging.bookRankList

    listLiveData.value = mList

    // loading completed
    state.value = 3

}
