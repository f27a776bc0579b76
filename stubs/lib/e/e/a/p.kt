// Stand-in for DslTabLayout's tab config class (named e.e.a.p as its callers use it): the
// registries do not serve the library; only the members the callers use are here.
package e.e.a

import android.view.View

class p {
    /** Whether the tabs' text takes the colours [i] (selected) and [j] (not selected). */
    var p_2 = false
    var i = 0
    var j = 0

    /** The flag callers pass to [e]; kept only. */
    var eFlag = false

    /** Callback on a selection: (previously selected tab, selected indexes, reselect, fromUser). */
    var onSelectIndexChange: ((View?, List<Int>, Boolean, Boolean) -> Unit)? = null

    fun e(flag: Boolean) {
        eFlag = flag
    }
}
