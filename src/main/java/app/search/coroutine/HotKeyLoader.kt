/*
 * Fetches hot keys from the model's repository on the IO dispatcher, then stores them in the
 * model's hotKeys.
 */
package app.search.coroutine

import app.network.repository.getHotKeys
import com.ho.seagull.ui.search.SearchViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HotKeyLoader(private val model: SearchViewModel) {

    suspend fun load() {
        model.hotKeys.value = withContext(Dispatchers.IO) { model.bookRepository.value.getHotKeys() }
    }
}
