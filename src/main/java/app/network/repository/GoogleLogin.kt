package app.network.repository

import app.network.client.ApiClient
import com.ho.seagull.data.model.LoginReq
import com.ho.seagull.data.model.UserResp

/**
 * Passes loginReq to the service's googleLogin without changing it.
 */
internal suspend fun BookRepository.googleLogin(loginReq: LoginReq):UserResp{
    return ApiClient.bookService.googleLogin(loginReq).apiData()
}
