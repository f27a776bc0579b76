package app.login.handlers

/**
 * ログイン時の例外を受け取る。
 * 何もしない。
 * @param exception 例外。
 */
suspend fun loginErrorCoroutine(exception: Exception) {
}
