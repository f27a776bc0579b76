/*
 * Fetches hot-search results on the IO dispatcher and publishes the returned book list to the
 * model's hotSearch.
 */
package app.search.coroutine

import app.network.repository.getHotSearch
import com.ho.seagull.data.model.BookListResp
import com.ho.seagull.data.model.Pagination
import com.ho.seagull.ui.search.SearchViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HotSearchLoader(private val model: SearchViewModel) {

    suspend fun load() {
        val pagination: Pagination<BookListResp> = withContext(Dispatchers.IO) { model.bookRepository.value.getHotSearch() }
        // Only the book list of the pagination is stored in hotSearch.
        model.hotSearch.value = pagination.bookList
    }
}
