package app.end

import app.network.repository.EndListLambda
import com.ho.seagull.ui.end.EndViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EndViewModel.initDataCoroutine() {

    // loading
    state.value = 2

    //获取到书籍数据
    val paging =
        withContext(Dispatchers.IO, EndListLambda(repository.value, page, pageSize, null))

    // The fetch runs on Dispatchers.IO; these writes run after withContext returns to the calling
    // dispatcher.
    mList = paging.bookList

    listLiveData.value = mList

    // loading completed
    state.value = 3

}
