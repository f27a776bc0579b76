/*
 * Switches the bookshelf title bar between a colorPrimary background and transparent as the page
 * scrolls. It does this by comparing the bottom of the recommendation panel with the title bar's
 * bottom. fragment.isTitleBarFilled holds the current state, so the background is reassigned only
 * when that state flips, not on every scroll event.
 */
package app.bookshelf.handlers

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.util.resource.ColorResolver
import com.ho.seagull.R
import com.ho.seagull.ui.main.bookshelf.BookshelfFragment
import com.ho.seagull.ui.widget.TitleBar

/**
 * [NestedScrollView]リスナーインターフェース。
 * @property fragment 本棚画面。
 */
class ScrollChangeListener(private val fragment: BookshelfFragment) :
    NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(
        view: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        val location = intArrayOf(0, 0)
        fragment.requireView().findViewById<ConstraintLayout>(R.id.cons_upper_recommend)
            .getLocationOnScreen(location)
        // location[1] is the panel's top y on screen. For example, a top of -300 with a height of
        // 400 gives a bottom of 100, which is then compared with toolbar.bottom.
        val top: Int = location[1]
        val bottom = top + fragment.requireView().findViewById<ConstraintLayout>(R.id.cons_upper_recommend).height
        val toolbar = fragment.requireView().findViewById<TitleBar>(R.id.title_bar)

        // 推薦欄がタイトルバーの下端より上に隠れたらタイトルバーに背景を付け、戻ったら透明にする
        if (bottom < toolbar.bottom) {
            if (!fragment.isTitleBarFilled) {
                toolbar.background = ColorResolver.getColorDrawable(fragment, R.color.colorPrimary)
                fragment.isTitleBarFilled = true
            }
        } else if (fragment.isTitleBarFilled) {
            toolbar.background = ColorResolver.getColorDrawable(fragment, android.R.color.transparent)
            fragment.isTitleBarFilled = false
        }
    }
}
