package app.search.coroutine

import app.network.repository.hotSearchLambda
import com.ho.seagull.data.model.BookListResp
import com.ho.seagull.data.model.Pagination
import com.ho.seagull.ui.search.SearchViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Objects

class HotSearchLoader(private val model: SearchViewModel) {

    suspend fun load() {
        val data = model._hotSearch
        Objects.requireNonNull(model.bookRepository.value)
        // The request runs on the IO dispatcher and resumes on the caller's context.
        val pagination: Pagination<BookListResp> = withContext(Dispatchers.IO) { model.bookRepository.value.hotSearchLambda() }
        // Only the book list is published; other pagination fields are dropped.
        data.value = pagination.bookList
    }
}
