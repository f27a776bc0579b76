package app.login.handlers

import com.ho.seagull.data.model.LoginReq
import com.ho.seagull.ui.login.LoginViewModel

/**
 * ログイン結果を取得する。
 * @param model ログイン画面のViewModel。
 * @param loginReq ログインリクエスト。
 */
suspend fun loginRequestCoroutine(model: LoginViewModel, loginReq: LoginReq) {
    val loginResp = model.lazyRepository.value.login(loginReq)
    // Only reached if login returns; a thrown error leaves user holding its previous value.
    model.user.value = loginResp.user
}
