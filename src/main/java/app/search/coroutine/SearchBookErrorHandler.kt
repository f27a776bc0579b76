/*
 * Sets state 4 when a search fails and leaves page unchanged.
 */
package app.search.coroutine

import com.ho.seagull.ui.search.SearchViewModel

class SearchBookErrorHandler(private val model: SearchViewModel) {

    fun handle(e: Exception) {
        model.state.value = 4
    }
}
