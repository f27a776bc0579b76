/*
 * Scrolls the chapter list to its last item with zero offset.
 */
package app.chapter.list

import android.view.View
import com.ho.seagull.ui.chapter.ChapterListFragment

class ScrollToBottomAction(private val fragment: ChapterListFragment): (View) -> Unit {

    override fun invoke(view: View) {
        // Skipped on an empty list, where the last index would be -1.
        if (fragment.adapter.itemCount > 0) {
            ChapterListFragment.layoutManagerOf(fragment)
                .scrollToPositionWithOffset(fragment.adapter.itemCount - 1, 0)
        }
    }
}
