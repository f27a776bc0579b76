package app.network.repository

import app.network.client.ApiClient
import com.ho.seagull.data.model.LoginReq
import com.ho.seagull.data.model.UserResp

/**
 * Passes loginReq to googleLogin without changing it.
 */
internal suspend fun BookRepository.loginLambda(loginReq: LoginReq):UserResp{
    return ApiClient.bookService.googleLogin(loginReq).apiData()
}
