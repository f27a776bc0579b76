/*
 * Starts a next-page load when the list asks for more, unless one is already running.
 */
package app.end

import com.ho.seagull.ui.end.EndActivity
import com.chad.library.adapter.base.listener.OnLoadMoreListener

class EndLoadListener(private val activity: EndActivity): OnLoadMoreListener {
    override fun onLoadMore() {
        val state = activity.viewModel.state.value
        // 5 means a load-more request is already running
        if(state == null || state != 5) {
            // Failures go to the error handler, which rolls back the page counter.
            activity.viewModel.launch(
                block = { activity.viewModel.loadMoreCoroutine() },
                onError = { e -> activity.viewModel.loadMoreErrorCoroutine(e) })
        }
    }

}
