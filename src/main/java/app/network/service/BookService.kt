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
import retrofit2.http.Body as a
import retrofit2.http.POST as o_2
import okhttp3.RequestBody

interface BookService {

    @o_2("api/book/chapterContent")
    suspend fun getChapterContent(@a params: RequestBody): ApiResult<ChapterContentResp>

    @o_2("api/book/dailyRecommend")
    suspend fun getDailyRecommend(): ApiResult<Pagination<SearchResp>>

    @o_2("api/book/ChannelList")
    suspend fun getChannelList(): ApiResult<ChannelResp>

    @o_2("api/book/bookSearch")
    suspend fun searchBooks(@a params: RequestBody): ApiResult<Pagination<SearchResp>>

    @o_2("api/book/top100")
    suspend fun getTop100Books(): ApiResult<Pagination<BookListResp>>

    @o_2("api/book/hotSearch")
    suspend fun getHotSearch(): ApiResult<Pagination<BookListResp>>

    @o_2("api/book/BookList")
    suspend fun queryBookList(@a params: RequestBody): ApiResult<Pagination<BookListResp>>

    @o_2("api/book/volumeAndChapter")
    suspend fun getVolumeAndChapters(@a params: RequestBody): ApiResult<List<VolumeAndChapterResp>>

    @o_2("api/book/similarRecommend")
    suspend fun getSimilarBooks(@a params: RequestBody): ApiResult<PaginationSimilar<BookListResp>>

    @o_2("api/book/feedback")
    suspend fun submitFeedback(@a params: RequestBody): ApiResult<Default>

    @o_2("api/book/searchTermsList")
    suspend fun getSearchTerms(): ApiResult<Pagination<String>>

    @o_2("api/book/book")
    suspend fun getBook(@a params: RequestBody): ApiResult<BookListResp>

    @o_2("api/book/bookHome")
    suspend fun getBookHome(@a params: RequestBody): ApiResult<HomeResp>

    @o_2("api/book/bookRankQuery")
    suspend fun queryBookRank(@a params: RequestBody): ApiResult<Pagination<BookListResp>>

    @o_2("api/order/getBookOrderList")
    suspend fun getBookOrderList(@a params: RequestBody): ApiResult<Pagination<BookOrderResp>>

    @o_2("api/order/addBookOrder")
    suspend fun addBookOrder(@a purchaseReq: PurchaseReq): ApiResult<Default>

    @o_2("api/edition/editionUpdate") // 检查是否更新
    suspend fun checkAppUpdate(@a params: RequestBody): ApiResult<AppUpdateResp>

    @o_2("api/user/googleLogin") // 谷歌登录接口
    suspend fun googleLogin(@a loginReq: LoginReq): ApiResult<UserResp>

    @o_2("api/user/userQuery") // 用户查询
    suspend fun queryUser(@a userReq: UserQueryReq): ApiResult<UserResp>
}
