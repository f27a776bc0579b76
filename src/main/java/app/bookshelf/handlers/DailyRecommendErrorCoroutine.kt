package app.bookshelf.handlers

/**
 * 日替わり推薦書籍の取得時の例外を受け取る。
 * 何もしない。
 * @param exception 例外。
 */
suspend fun dailyRecommendErrorCoroutine(exception: Exception) {
}
