/*
 * Scrolls the chapter list back to its first item with zero offset.
 */
package app.chapter.list

import android.view.View
import com.ho.seagull.ui.chapter.ChapterListFragment

class ScrollToTopAction(private val fragment: ChapterListFragment): (View) -> Unit {

    override fun invoke(view: View) {
        ChapterListFragment.layoutManagerOf(fragment)
            .scrollToPositionWithOffset(0, 0)
    }
}
