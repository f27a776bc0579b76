/*
 * Loads the hot-search books from the service without parameters, unwrapped through apiData.
 */
package app.network.repository

import app.network.client.ApiClient
import com.ho.seagull.data.model.BookListResp
import com.ho.seagull.data.model.Pagination

internal suspend fun BookRepository.getHotSearch(): Pagination<BookListResp>{
    return ApiClient.bookService.getHotSearch().apiData()
}
