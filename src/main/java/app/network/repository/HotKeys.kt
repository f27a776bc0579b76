/*
 * Loads the service's search terms as a page of strings via apiData.
 */
package app.network.repository

import app.network.client.ApiClient
import com.ho.seagull.data.model.Pagination

internal suspend fun BookRepository.getHotKeys():Pagination<String>{
    return ApiClient.bookService.getSearchTerms().apiData()
}
