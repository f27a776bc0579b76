/*
 * Runs a keyword search for the model's current page and replaces the model's book list rather
 * than appending to it.
 */
package app.search.coroutine

import app.network.repository.searchBooks
import com.ho.seagull.data.model.Pagination
import com.ho.seagull.data.model.SearchResp
import com.ho.seagull.ui.search.SearchViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchBookLoader(private val model: SearchViewModel) {

    suspend fun load() {
        // State 2 is set before the request starts.
        model.state.value = 2
        val pagination: Pagination<SearchResp> =
            withContext(
                Dispatchers.IO
            ) {
                model.bookRepository.value.searchBooks(
                    model.keyword,
                    model.page,
                    model.pageSize
                )
            }
        // Assigning bookList discards earlier results, and books is then published from
        // currentBooks.
        model.bookList = pagination.bookList
        model.books.value = model.currentBooks()
        // Compares pageSize with the size of currentBooks; for example, pageSize 20 with 5 results
        // passes the check.
        if (model.pageSize > model.currentBooks().size)
            model.state.value = 8
        model.state.value = 3

    }
}
