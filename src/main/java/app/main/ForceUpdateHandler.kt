/*
 * Bridges the version-check library's force-update callback to whatever no-argument function is
 * supplied at construction.
 */
package app.main

import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener

internal class ForceUpdateHandler(private val onForceUpdate: () -> Unit) : ForceUpdateListener {
    override fun onShouldForceUpdate() {
        onForceUpdate()
    }
}
