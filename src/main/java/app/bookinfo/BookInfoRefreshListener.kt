/*
 * Pull-to-refresh listener that reloads the book data and the recommendations, both from the
 * activity's current intent.
 */
package app.bookinfo

import com.ho.seagull.ui.info.BookInfoActivity
import com.ho.seagull.ui.widget.dynamic.RefreshLayout

internal class BookInfoRefreshListener(
    private val activity: BookInfoActivity,
) : RefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.viewModel.run {
            initData(activity.intent)
            getRecommend(activity.intent)
        }
    }
}
