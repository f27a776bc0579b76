// Stand-in for the version-check library's entry point (com.allenliu.versionchecklib): the
// registries do not serve that library. It only shows the update dialog; it downloads nothing.
package com.allenliu.versionchecklib.v2

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder
import com.allenliu.versionchecklib.v2.builder.UIData

class AllenVersionChecker private constructor() {
    fun downloadOnly(uiData: UIData) = DownloadBuilder(uiData)

    companion object {
        private val instance = AllenVersionChecker()

        @JvmStatic
        fun getInstance() = instance
    }
}
