/*
 * Fetches the daily recommendation list, stores it on the view model, then has the model pick a
 * random book.
 */
package app.bookshelf.handlers

import com.ho.seagull.ui.main.bookshelf.BookViewModel

/**
 * 日替わり推薦書籍を取得する。
 * @param model 本棚画面のViewModel。
 */
suspend fun dailyRecommendCoroutine(model: BookViewModel) {
    val searchRep = model.repository.value.dailyRecommend()
    model.books = searchRep.bookList
    model.pickRandomBook()
}
