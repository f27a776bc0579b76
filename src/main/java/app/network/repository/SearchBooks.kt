/*
 * Searches books by keyword: it builds a string map of page, page size and the converted key,
 * serializes it with the shared Gson into a JSON request body, and unwraps the paged reply with
 * apiData.
 */
package app.network.repository

import app.util.json.GsonHolder
import app.network.client.ApiClient
import com.ho.seagull.data.model.Pagination
import com.ho.seagull.data.model.SearchResp
import com.ho.seagull.util.TextConverter
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun BookRepository.searchBooks(key:String,page: Int,pageSize:Int):Pagination<SearchResp>{
    val param = HashMap<String, String>()
    // searchTerms carries the key in simplified script, as the server keeps it, not the raw key.
    val simplifiedKey = TextConverter.reverse(key)
    param["pageNum"] = page.toString()
    param["pageSize"] = pageSize.toString()
    param["searchTerms"] = simplifiedKey
    // The body is built here directly rather than through toJsonBody, with an explicit UTF-8 JSON
    // media type; page and size go as text.
    return ApiClient.bookService.searchBooks(
        GsonHolder.gson.toJson(param).toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
    )
        .apiData()
}
