package app.network.repository

import app.network.client.ApiClient
import com.ho.seagull.data.model.BookListResp
import com.ho.seagull.data.model.Pagination

internal suspend fun BookRepository.getUpdatingList(
    pageNum: Int,
    pageSize: Int
): Pagination<BookListResp> {
    // Same endpoint and parameters as getEndList, except endStatus is "0" here; page numbers
    // are sent as strings.
    return ApiClient.bookService.queryBookList(
        hashMapOf(
            "endStatus" to "0",
            "pageNum" to pageNum.toString(),
            "pageSize" to pageSize.toString()
        ).toJsonBody()
    ).apiData()
}
