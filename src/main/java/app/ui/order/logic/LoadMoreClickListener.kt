/*
 * Starts loading the next page of orders when the list asks for more, unless status is 5, the
 * value loadMoreCoroutine sets while its request runs.
 */
package app.ui.order.logic

import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ho.seagull.ui.order.BookOrderActivity

internal class LoadMoreClickListener(private val activity: BookOrderActivity) : OnLoadMoreListener {

    override fun onLoadMore() {
        val status = activity.viewModel.statusLiveData.value
        // skip while a load-more request is already running
        if (status == null || status != 5) {
            val viewModel = activity.viewModel
            // The second block hands its exception to loadMoreErrorCoroutine, which steps the page
            // back.
            viewModel.launch(
                    { loadMoreCoroutine(viewModel) },
                    { loadMoreErrorCoroutine(viewModel, it) }
            )
        }
    }
}
