/*
 * Starts VipShopActivity with no extras when invoked, using the stored target view's context to
 * launch it.
 */
package app.home.pick.listeners

import android.view.View
import com.ho.seagull.ui.vip.VipShopActivity
import org.jetbrains.anko.internals.AnkoInternals

class VipShopClick(private val targetView: View) : (View) -> Unit {
    override fun invoke(view: View) {
        AnkoInternals.internalStartActivity(targetView.context, VipShopActivity::class.java, arrayOf())
    }
}
