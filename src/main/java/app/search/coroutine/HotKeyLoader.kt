package app.search.coroutine

import app.network.repository.hotKeyLambda
import com.ho.seagull.ui.search.SearchViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Objects

class HotKeyLoader(private val model: SearchViewModel) {

    suspend fun load() {
        val data = model._hotKey
        // Throws NullPointerException before the IO request if the book repository is unset.
        Objects.requireNonNull(model.bookRepository.value)
        data.value = withContext(Dispatchers.IO) { model.bookRepository.value.hotKeyLambda() }
    }
}
