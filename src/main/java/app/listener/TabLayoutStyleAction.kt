package app.listener

import com.angcyo.tablayout.DslTabLayout
import com.angcyo.tablayout.DslTabLayoutConfig
import com.ho.seagull.R

internal class TabLayoutStyleAction(private val tabLayout: DslTabLayout): (DslTabLayoutConfig) -> Unit {
    override fun invoke(config: DslTabLayoutConfig) {
        config.tabEnableTextColor = true
        config.e(true)
        // Colors come from tabLayout's resources each time this runs, so they follow that view's
        // configuration.
        config.tabSelectColor = tabLayout.resources.getColor(R.color.introWord)
        config.tabDeselectColor = tabLayout.resources.getColor(R.color.kindID)
    }
}
