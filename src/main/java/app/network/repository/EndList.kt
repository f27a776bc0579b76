package app.network.repository

import app.network.client.ApiClient
import com.ho.seagull.data.model.BookListResp
import com.ho.seagull.data.model.Pagination

/**
 * Same endpoint and parameters as getUpdatingList, except endStatus is "1" here; page numbers
 * are sent as strings.
 */
internal suspend fun BookRepository.getEndList(
    pageNum: Int,
    pageSize: Int
): Pagination<BookListResp> {
    return ApiClient.bookService.queryBookList(
        hashMapOf(
            "endStatus" to "1",
            "pageNum" to pageNum.toString(),
            "pageSize" to pageSize.toString()
        ).toJsonBody()
    ).apiData()
}
