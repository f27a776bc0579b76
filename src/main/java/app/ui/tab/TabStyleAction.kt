/*
 * Styles a DslTabLayout's tabs by enabling tab text coloring and giving both selected and
 * deselected text the same tab_store_text color from the layout's resources.
 */
package app.ui.tab

import com.angcyo.tablayout.DslTabLayout
import com.angcyo.tablayout.DslTabLayoutConfig
import com.ho.seagull.R

class TabStyleAction(private val tabLayout: DslTabLayout) : Function1<DslTabLayoutConfig, Unit> {

    override fun invoke(config: DslTabLayoutConfig) {
        config.tabEnableTextColor = true
        config.e(true)
        config.tabSelectColor = tabLayout.resources.getColor(R.color.tab_store_text)
        config.tabDeselectColor = tabLayout.resources.getColor(R.color.tab_store_text)
    }

}
