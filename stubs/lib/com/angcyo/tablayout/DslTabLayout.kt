// Stand-in for DslTabLayout (com.angcyo.tablayout): the registries do not serve it, so this is a
// plain tab strip with the members the app calls, under the names the callers use. The tabs are
// the child views; tapping one selects it; the indicator values are kept but not drawn.
package com.angcyo.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.angcyo.tablayout.delegate.ViewPager1Delegate

class DslTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val tabIndicator = DslTabIndicator()
    val tabConfig = DslTabLayoutConfig()
    var currentItemIndex = -1
        private set
    internal var viewPagerDelegate: ViewPager1Delegate? = null

    /** Runs [config] on the tab config and applies it to the tabs. */
    fun configTabLayoutConfig(config: DslTabLayoutConfig.() -> Unit = {}) {
        tabConfig.config()
        updateTabs()
    }

    /** Selects the tab at [index] and tells the select-change callback. */
    fun setCurrentItem(index: Int, fromUser: Boolean = false) {
        if (index !in 0 until childCount) return
        val fromView = getChildAt(currentItemIndex)
        val reselect = index == currentItemIndex
        currentItemIndex = index
        updateTabs()
        tabConfig.onSelectIndexChange?.invoke(fromView, listOf(index), reselect, fromUser)
        if (fromUser) viewPagerDelegate?.onSetCurrentItem(index)
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener { setCurrentItem(indexOfChild(it), true) }
        updateTabs()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (currentItemIndex < 0 && childCount > 0) setCurrentItem(0)
    }

    private fun updateTabs() {
        for (i in 0 until childCount) {
            val tab = getChildAt(i)
            tab.isSelected = i == currentItemIndex
            if (tabConfig.tabEnableTextColor && tab is TextView) {
                tab.setTextColor(if (tab.isSelected) tabConfig.tabSelectColor else tabConfig.tabDeselectColor)
            }
        }
    }
}

/** The indicator values the callers set; kept only. */
class DslTabIndicator {
    var x = 0
    var z = 0
    var C = 0
    var t = false
    var r = 0
}
