/*
 * Passes the books from the database's bookDao.allBooks to the main view model's upBookToc,
 * ignoring the given scope.
 */
package app.main

import com.ho.seagull.App
import com.ho.seagull.ui.MainViewModel
import kotlinx.coroutines.CoroutineScope

internal class UpAllBookTocCoroutine(private val mainModel: MainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        mainModel.upBookToc(App.db.bookDao.allBooks)
    }
}
