/*
 * Rebuilds the pick fragment's section list each time a home response is observed. The fragment's
 * shared pickItems list is cleared first, so repeated responses replace rather than append; then
 * the rotation-book type entity, one combined pick-book entity, the hot, click, recommend and end
 * rank entities, and the guess-like entity are added before the list goes to the fragment's
 * adapter.
 */
package app.home.pick.listeners

import androidx.lifecycle.Observer
import com.ho.seagull.data.model.ClickEntity
import com.ho.seagull.data.model.EndEntity
import com.ho.seagull.data.model.GuessLikeBookEntity
import com.ho.seagull.data.model.HomeResp
import com.ho.seagull.data.model.HotEntity
import com.ho.seagull.data.model.PickBook
import com.ho.seagull.data.model.PickBookEntity
import com.ho.seagull.data.model.RecommendEntity
import com.ho.seagull.data.model.TypeEntity
import com.ho.seagull.ui.main.mail.pick.PickFragment

class HomeRespObserver<T>(private val fragment: PickFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // The cast throws ClassCastException if the observed value is not a HomeResp.
        val value: HomeResp = t as HomeResp
        fragment.pickItems.clear()
        val hotEntity = HotEntity(value.hotRank)
        val clickEntity = ClickEntity(value.clickRank)
        val recommendEntity = RecommendEntity(value.recommendRank)
        val endEntity = EndEntity(value.endRank)
        val typeEntity = TypeEntity(value.rotationBook)
        fragment.pickItems.add(typeEntity)
        // Each rank is fully mapped with its own index (0, 1, 2), then cut to its first eight; 10
        // hot, 3 click and 8 recommend books give 8 + 3 + 8 = 19.
        val hotBooks = value.hotRank.map { PickBook.getPickBook(it,0) }.take(8)
        val clickBooks = value.clickRank.map { PickBook.getPickBook(it,1 )}.take(8)
        val recommendBooks = value.recommendRank.map{ PickBook.getPickBook(it,2)}.take(8)
        // Flattening keeps source order, so hot books come first, then click, then recommend.
        fragment.pickItems.add(PickBookEntity(listOf(hotBooks, clickBooks, recommendBooks).flatten()))
        fragment.pickItems.add(hotEntity)
        fragment.pickItems.add(clickEntity)
        fragment.pickItems.add(recommendEntity)
        fragment.pickItems.add(endEntity)
        fragment.pickItems.add(GuessLikeBookEntity(value.guessLikeBook))
        // The adapter receives the items only after all seven entries are added, in this order.
        PickFragment.adapterOf(fragment).setList(fragment.pickItems)
    }
}
