/*
 * Undoes the page increment that MoreBooksLoader made, then sets state 7.
 */
package app.search.coroutine

import com.ho.seagull.ui.search.SearchViewModel

class MoreBooksErrorHandler(private val model: SearchViewModel) {

    fun handle(e: Exception) {
        model.page--
        model.state.value = 7
    }
}
