// Stand-in for the version-check library's ForceUpdateListener (com.allenliu.versionchecklib):
// the registries do not serve that library.
package com.allenliu.versionchecklib.v2.callback

interface ForceUpdateListener {
    fun onShouldForceUpdate()
}
