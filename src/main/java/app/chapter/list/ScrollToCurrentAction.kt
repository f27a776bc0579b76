/*
 * Scrolls the chapter list to the fragment's durChapterIndex item with zero offset.
 */
package app.chapter.list

import android.view.View
import com.ho.seagull.ui.chapter.ChapterListFragment

class ScrollToCurrentAction(private val fragment: ChapterListFragment): (View) -> Unit {

    override fun invoke(view: View) {
        ChapterListFragment.layoutManagerOf(fragment)
            .scrollToPositionWithOffset(fragment.durChapterIndex, 0)
    }
}
