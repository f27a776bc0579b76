// Stand-in for DslTabLayout's ViewPager1Delegate (com.angcyo.tablayout.delegate): the registries do
// not serve the library. Links a ViewPager and a DslTabLayout both ways.
package com.angcyo.tablayout.delegate

import androidx.viewpager.widget.ViewPager
import com.angcyo.tablayout.DslTabLayout

class ViewPager1Delegate(val viewPager: ViewPager, val dslTabLayout: DslTabLayout) {
    init {
        dslTabLayout.viewPagerDelegate = this
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                if (dslTabLayout.currentItemIndex != position) dslTabLayout.setCurrentItem(position)
            }
        })
    }

    /** A tab chosen by the user shows its page. */
    fun onSetCurrentItem(index: Int) {
        viewPager.currentItem = index
    }
}
