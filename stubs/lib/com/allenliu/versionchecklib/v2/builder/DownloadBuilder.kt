// Stand-in for the version-check library's DownloadBuilder (com.allenliu.versionchecklib): the
// registries do not serve that library. executeMission shows a plain dialog with the title and
// content; nothing is downloaded. With a force-update listener, closing the dialog calls it.
package com.allenliu.versionchecklib.v2.builder

import android.app.AlertDialog
import android.content.Context
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener

class DownloadBuilder(private val uiData: UIData) {
    private var forceListener: ForceUpdateListener? = null

    fun setForceUpdateListener(listener: ForceUpdateListener?) = apply { forceListener = listener }

    fun executeMission(context: Context) {
        AlertDialog.Builder(context)
            .setTitle(uiData.titleText)
            .setMessage(uiData.contentText)
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton(android.R.string.cancel, null)
            .setOnDismissListener { forceListener?.onShouldForceUpdate() }
            .show()
    }
}
