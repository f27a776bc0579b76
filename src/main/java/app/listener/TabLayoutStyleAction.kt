package app.listener

import com.angcyo.tablayout.DslTabLayout
import com.ho.seagull.R
import e.e.a.p

internal class TabLayoutStyleAction(private val runView: DslTabLayout): (p) -> Unit {
    override fun invoke(config: p) {
        config.p_2 = true
        config.e(true)
        // Colors come from runView's resources each time this runs, so they follow that view's
        // configuration.
        config.i = runView.resources.getColor(R.color.introWord)
        config.j = runView.resources.getColor(R.color.kindID)
    }
}
