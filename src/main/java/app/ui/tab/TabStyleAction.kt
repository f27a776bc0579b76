package app.ui.tab

import com.angcyo.tablayout.DslTabLayout
import com.angcyo.tablayout.DslTabLayoutConfig
import com.ho.seagull.R

class TabStyleAction(private val tabLayout: DslTabLayout) : Function1<DslTabLayoutConfig, Unit> {

    /**
     * Both colors come from one resource id, so the two fields always match.
     */
    override fun invoke(it: DslTabLayoutConfig) {
        it.tabEnableTextColor = true
        it.e(true)
        it.tabSelectColor = tabLayout.resources.getColor(R.color.tab_store_text)
        it.tabDeselectColor = tabLayout.resources.getColor(R.color.tab_store_text)
    }

}
