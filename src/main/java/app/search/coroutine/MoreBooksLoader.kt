/*
 * Appends the next page of keyword results to the model's current books, setting state 5 before
 * the request and 6 after it, or 8 for a short page.
 */
package app.search.coroutine

import app.network.repository.searchBooks
import com.ho.seagull.data.model.Pagination
import com.ho.seagull.data.model.SearchResp
import com.ho.seagull.ui.search.SearchViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MoreBooksLoader(private val model: SearchViewModel) {

    suspend fun load() {
        model.state.value = 5
        // The page is advanced before the request, and MoreBooksErrorHandler decrements it on
        // failure so a retry requests the same page.
        model.page++
        val pagination: Pagination<SearchResp> =
            withContext(Dispatchers.IO) { model.bookRepository.value.searchBooks(model.keyword, model.page, model.pageSize) }
        val bookList = pagination.bookList
        model.currentBooks().addAll(bookList)
        model.books.value = model.currentBooks()
        model.state.value = 6
        // For example, pageSize 20 with 12 books returned sets state 8 after 6.
        if (model.pageSize > bookList.size)
            model.state.value = 8
    }
}
