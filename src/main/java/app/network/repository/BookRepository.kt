/*
 * Fetches book rankings, channel lists, orders, chapter text, home data, details and
 * recommendations from ApiClient.bookService. Each fetch builds a parameter map and serializes it
 * to a JSON body with the shared Gson instance. It then switches to Dispatchers.IO and unwraps the
 * service response with apiData(). The later short methods only forward to other functions under
 * another name. No state is kept between calls.
 */
package app.network.repository

import app.network.client.ApiClient
import app.util.json.GsonHolder
import com.ho.seagull.data.model.BookListResp
import com.ho.seagull.data.model.BookOrderResp
import com.ho.seagull.data.model.ChannelResp
import com.ho.seagull.data.model.ChapterContentResp
import com.ho.seagull.data.model.HomeResp
import com.ho.seagull.data.model.LoginReq
import com.ho.seagull.data.model.Pagination
import com.ho.seagull.data.model.SearchResp
import com.ho.seagull.data.model.UserQueryReq
import com.ho.seagull.data.model.VolumeAndChapterResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class BookRepository {

    // Serializes the request parameters into a JSON request body.
    internal fun toJsonBody(params: HashMap<String, *>): RequestBody {
        // Delegates to the top-level extension below, so every request body in this class is built
        // the same way.
        return params.toJsonBody()
    }

    suspend fun getBookRank(pageNum: Int, pageSize: Int, type: Int): Pagination<BookListResp> =
        withContext(Dispatchers.IO) {
            // A HashMap does not keep insertion order, so keys may appear in the JSON in a
            // different order than they are put.
            val params = hashMapOf<String, Any>()
            // Values are stored as strings, so Gson writes them as JSON strings: type 3 and
            // pageNum 1 give "rankType":"3" and "pageNum":"1".
            params["rankType"] = type.toString()
            params["pageNum"] = pageNum.toString()
            params["pageSize"] = pageSize.toString()
            return@withContext ApiClient.bookService.queryBookRank(toJsonBody(params)).apiData()
        }

    suspend fun getBookList(channelId: Long, pageNum: Int, pageSize: Int): Pagination<BookListResp> =
        withContext(Dispatchers.IO) {
            val params = hashMapOf<String, Any>()
            // The channel id is also sent as a string, for example 12 becomes "12".
            params["bookChannelId"] = channelId.toString()
            params["pageNum"] = pageNum.toString()
            params["pageSize"] = pageSize.toString()
            return@withContext ApiClient.bookService.queryBookList(toJsonBody(params)).apiData()
        }

    suspend fun getBookOrderList(idToken: String, pageNum: Int, pageSize: Int): Pagination<BookOrderResp> =
        withContext(Dispatchers.IO) {
            val params = hashMapOf<String, Any>()
            params["idToken"] = idToken
            // Here pageNum and pageSize stay Int, so they serialize as JSON numbers such as 1,
            // unlike the string form in getBookRank and getBookList.
            params["pageNum"] = pageNum
            params["pageSize"] = pageSize
            return@withContext ApiClient.bookService.getBookOrderList(toJsonBody(params)).apiData()
        }

    suspend fun getChapterContent(bookId: Long, chapterId: Long): ChapterContentResp =
        withContext(Dispatchers.IO) {
            val params = hashMapOf<String, Any>()
            params["bookId"] = bookId
            params["chapterId"] = chapterId
            return@withContext ApiClient.bookService.getChapterContent(toJsonBody(params)).apiData()
        }

    suspend fun getHomeBook(bookClass: Int): HomeResp =
        withContext(Dispatchers.IO) {
            val params = hashMapOf<String, Any>()
            params["bookClass"] = bookClass
            return@withContext ApiClient.bookService.getBookHome(toJsonBody(params)).apiData()
        }

    suspend fun getVolumeAndChapter(bookId: Long): List<VolumeAndChapterResp> =
        withContext(Dispatchers.IO) {
            val params = hashMapOf<String, Any>()
            params["bookId"] = bookId
            return@withContext ApiClient.bookService.getVolumeAndChapters(toJsonBody(params)).apiData()
        }

    suspend fun bookDetail(bookId: Long): BookListResp =
        withContext(Dispatchers.IO) {
            val params = hashMapOf<String, Any>()
            // The detail request sends the id under extBookId, not bookId as the chapter calls do.
            params["extBookId"] = bookId
            return@withContext ApiClient.bookService.getBook(toJsonBody(params)).apiData()
        }

    suspend fun channelList(): ChannelResp = withContext(Dispatchers.IO) {
        // This call takes no request body.
        return@withContext ApiClient.bookService.getChannelList().apiData()
    }

    suspend fun dailyRecommend(): Pagination<SearchResp> = withContext(Dispatchers.IO) {
        return@withContext ApiClient.bookService.getDailyRecommend().apiData()
    }

    /**
     * Forwards unchanged to getVolumeAndChapter.
     */
    suspend fun getVolumeAndChapterList(bookId: Long) = getVolumeAndChapter(bookId)

    suspend fun getChannelBooks(channelId: Long, pageNum: Int, pageSize: Int) = getBookList(channelId, pageNum, pageSize)

    suspend fun similarRecommend(bookChannelId: Long) = getSimilarRecommend(bookChannelId)

    suspend fun login(loginReq: LoginReq) = googleLogin(loginReq)

    suspend fun queryUser(userQueryReq: UserQueryReq) = fetchUser(userQueryReq)

    /**
     * Builds a FeedbackContinuation from this repository and the content, then invokes it at once
     * and returns its result.
     */
    suspend fun sendFeedBack(content: String) = FeedbackContinuation(this, content)()
}

/**
 * Turns the map into a JSON string and wraps it as a UTF-8 JSON request body; toMediaTypeOrNull
 * yields null for an unparsable type string, which would leave the body without a content type.
 */
internal fun HashMap<String, *>.toJsonBody(): RequestBody =
    GsonHolder.gson.toJson(this).toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
