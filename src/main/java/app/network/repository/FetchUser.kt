/*
 * Fetches a user by passing userQueryReq to the service's queryUser and unwrapping the reply with
 * apiData.
 */
package app.network.repository

import app.network.client.ApiClient
import com.ho.seagull.data.model.UserQueryReq
import com.ho.seagull.data.model.UserResp

internal suspend fun BookRepository.fetchUser(userQueryReq: UserQueryReq):UserResp{
    return ApiClient.bookService.queryUser(userQueryReq).apiData()
}
