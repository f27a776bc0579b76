/*
 * Loads the top-100 book list from the service without parameters, unwrapped through apiData.
 */
package app.network.repository

import app.network.client.ApiClient
import com.ho.seagull.data.model.BookListResp
import com.ho.seagull.data.model.Pagination

internal suspend fun BookRepository.getTop100(): Pagination<BookListResp>{
    return ApiClient.bookService.getTop100Books().apiData()
}
