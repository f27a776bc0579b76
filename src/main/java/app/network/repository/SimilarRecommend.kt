/*
 * Requests books similar to a channel, with bookChannelId left as a Long in the body map instead
 * of turned to text, and unwraps the PaginationSimilar reply.
 */
package app.network.repository

import app.network.client.ApiClient
import com.ho.seagull.data.model.BookListResp
import com.ho.seagull.data.model.PaginationSimilar

internal suspend fun BookRepository.getSimilarRecommend(bookChannelId: Long): PaginationSimilar<BookListResp> {
    return ApiClient.bookService.getSimilarBooks(
        hashMapOf(
            "bookChannelId" to bookChannelId
        ).toJsonBody()
    ).apiData()
}
