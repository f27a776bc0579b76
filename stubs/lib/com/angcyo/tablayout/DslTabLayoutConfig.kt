// Stand-in for DslTabLayout's tab config class: the registries do not serve the library; only the
// members the callers use are here.
package com.angcyo.tablayout

import android.view.View

class DslTabLayoutConfig {
    /** Whether the tabs' text takes the colours [tabSelectColor] and [tabDeselectColor]. */
    var tabEnableTextColor = false
    var tabSelectColor = 0
    var tabDeselectColor = 0

    /** The flag callers pass to [e]; kept only. */
    var eFlag = false

    /** Callback on a selection: (previously selected tab, selected indexes, reselect, fromUser). */
    var onSelectIndexChange: ((View?, List<Int>, Boolean, Boolean) -> Unit)? = null

    fun e(flag: Boolean) {
        eFlag = flag
    }
}
