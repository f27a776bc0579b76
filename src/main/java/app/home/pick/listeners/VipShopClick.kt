package app.home.pick.listeners

import android.view.View
import com.ho.seagull.ui.vip.VipShopActivity
import n.c.a.b.a

class VipShopClick(private val targetView: View) : (View) -> Unit {
    override fun invoke(view: View) {
        // Passes VipShopActivity with no extras, using targetView's context, not the clicked
        // view's.
        a.b(targetView.context, VipShopActivity::class.java, arrayOf())
    }
}
