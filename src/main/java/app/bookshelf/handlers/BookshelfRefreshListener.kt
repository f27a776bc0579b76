/*
 * On a swipe-to-refresh gesture, hides the spinner at once and asks the view model to refresh the
 * books the adapter currently holds.
 */
package app.bookshelf.handlers

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ho.seagull.R
import com.ho.seagull.ui.main.bookshelf.BookshelfFragment

/**
 * [Fragment.refresh_layout]リフレッシュリスナーインターフェイス。
 * @property fragment 本棚フラグメント。
 */
class BookshelfRefreshListener(private val fragment: BookshelfFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        val refreshLayout = fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
        refreshLayout.isRefreshing = false
        // The adapter's own data list is handed to refreshBooks.
        fragment.lazyMainViewModel.value.refreshBooks(fragment.bookAdapter.data)
    }
}
