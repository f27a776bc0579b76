package app.ui.tab

import com.angcyo.tablayout.DslTabLayout
import e.e.a.p

class TabStyleAction(private val tabLayout: DslTabLayout) : Function1<p, Unit> {

    /**
     * Both colors come from one resource id, so the two fields always match.
     */
    override fun invoke(it: p) {
        it.p_2 = true
        it.e(true)
        it.i = tabLayout.resources.getColor(2131100190)
        it.j = tabLayout.resources.getColor(2131100190)
    }

}
