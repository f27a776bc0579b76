package app.login.handlers

import com.ho.seagull.data.model.LoginReq
import com.ho.seagull.ui.login.LoginViewModel

/**
 * ログイン結果を取得する。
 * @param model ログイン画面のViewModel。
 * @param loginReq ログインリクエスト。
 */
suspend fun loginRequestCoroutine(model: LoginViewModel, loginReq: LoginReq) {
    val result = model.user
    val loginRep = model.lazyRepository.value.login(loginReq)
    // Only reached if login returns; a thrown error leaves user holding its previous value.
    result.value = loginRep.user
}
