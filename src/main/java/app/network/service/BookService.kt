/*
 * Retrofit interface for the book, order, edition and user endpoints behind ApiClient.bookService.
 * Every call is a suspend POST whose result is decoded into an ApiResult wrapper. Retrofit runs
 * suspend calls itself, without the RxJava2 call adapter, and throws HttpException for a non-2xx
 * status. Paths have no leading slash, so they resolve under the base URL's path, which Retrofit
 * requires to end in a slash.
 */
package app.network.service

import com.ho.seagull.data.model.AppUpdateResp
import com.ho.seagull.data.model.BookListResp
import com.ho.seagull.data.model.BookOrderResp
import com.ho.seagull.data.model.ChannelResp
import com.ho.seagull.data.model.ChapterContentResp
import com.ho.seagull.data.model.Default
import com.ho.seagull.data.model.HomeResp
import com.ho.seagull.data.model.LoginReq
import com.ho.seagull.data.model.Pagination
import com.ho.seagull.data.model.PaginationSimilar
import com.ho.seagull.data.model.PurchaseReq
import com.ho.seagull.data.model.SearchResp
import com.ho.seagull.data.model.UserQueryReq
import com.ho.seagull.data.model.UserResp
import com.ho.seagull.data.model.VolumeAndChapterResp
import com.ho.seagull.network.api.ApiResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface BookService {

    /**
     * RequestBody parameters are sent exactly as the caller built them, with no converter
     * involved.
     */
    @POST("api/book/chapterContent")
    suspend fun getChapterContent(@Body params: RequestBody): ApiResult<ChapterContentResp>

    @POST("api/book/dailyRecommend")
    suspend fun getDailyRecommend(): ApiResult<Pagination<SearchResp>>

    @POST("api/book/ChannelList")
    suspend fun getChannelList(): ApiResult<ChannelResp>

    @POST("api/book/bookSearch")
    suspend fun searchBooks(@Body params: RequestBody): ApiResult<Pagination<SearchResp>>

    @POST("api/book/top100")
    suspend fun getTop100Books(): ApiResult<Pagination<BookListResp>>

    @POST("api/book/hotSearch")
    suspend fun getHotSearch(): ApiResult<Pagination<BookListResp>>

    @POST("api/book/BookList")
    suspend fun queryBookList(@Body params: RequestBody): ApiResult<Pagination<BookListResp>>

    /**
     * Returns a bare list rather than a Pagination page.
     */
    @POST("api/book/volumeAndChapter")
    suspend fun getVolumeAndChapters(@Body params: RequestBody): ApiResult<List<VolumeAndChapterResp>>

    /**
     * Uses PaginationSimilar as its page type rather than Pagination.
     */
    @POST("api/book/similarRecommend")
    suspend fun getSimilarBooks(@Body params: RequestBody): ApiResult<PaginationSimilar<BookListResp>>

    @POST("api/book/feedback")
    suspend fun submitFeedback(@Body params: RequestBody): ApiResult<Default>

    @POST("api/book/searchTermsList")
    suspend fun getSearchTerms(): ApiResult<Pagination<String>>

    @POST("api/book/book")
    suspend fun getBook(@Body params: RequestBody): ApiResult<BookListResp>

    @POST("api/book/bookHome")
    suspend fun getBookHome(@Body params: RequestBody): ApiResult<HomeResp>

    @POST("api/book/bookRankQuery")
    suspend fun queryBookRank(@Body params: RequestBody): ApiResult<Pagination<BookListResp>>

    @POST("api/order/getBookOrderList")
    suspend fun getBookOrderList(@Body params: RequestBody): ApiResult<Pagination<BookOrderResp>>

    /**
     * PurchaseReq is not a scalar type, so the Gson converter serialises it to JSON.
     */
    @POST("api/order/addBookOrder")
    suspend fun addBookOrder(@Body purchaseReq: PurchaseReq): ApiResult<Default>

    @POST("api/edition/editionUpdate") // 检查是否更新
    suspend fun checkAppUpdate(@Body params: RequestBody): ApiResult<AppUpdateResp>

    /**
     * LoginReq and UserQueryReq are serialised by Gson in the same way.
     */
    @POST("api/user/googleLogin") // 谷歌登录接口
    suspend fun googleLogin(@Body loginReq: LoginReq): ApiResult<UserResp>

    @POST("api/user/userQuery") // 用户查询
    suspend fun queryUser(@Body userReq: UserQueryReq): ApiResult<UserResp>
}
