package app.search.coroutine

import app.network.repository.searchBookLambda
import com.ho.seagull.data.model.Pagination
import com.ho.seagull.data.model.SearchResp
import com.ho.seagull.ui.search.SearchViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Objects

class SearchBookLoader(private val model: SearchViewModel) {

    suspend fun load() {
        model.state.value = 2
        // Throws NullPointerException after state 2 is set.
        Objects.requireNonNull(model.bookRepository.value)
        val book: Pagination<SearchResp> =
            withContext(
                Dispatchers.IO
            ) {
                model.bookRepository.value.searchBookLambda(
                    model.keyword,
                    model.page,
                    model.total
                )
            }
        // Replaces the book list, where MoreBooksLoader appends to it.
        model.bookList = book.bookList
        model._books.value = model.currentBooks()
        if (model.total > model.currentBooks().size)
            model.state.value = 8
        // The state always ends as 3 on success, even after the 8 set above.
        model.state.value = 3

    }
}
