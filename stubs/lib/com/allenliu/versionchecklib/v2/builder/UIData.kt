// Stand-in for the version-check library's UIData (com.allenliu.versionchecklib): the registries
// do not serve that library. Holds what the update dialog shows.
package com.allenliu.versionchecklib.v2.builder

class UIData private constructor() {
    internal var titleText: String? = null
    internal var contentText: String? = null
    internal var url: String? = null

    fun setTitle(title: String?) = apply { titleText = title }
    fun setContent(content: String?) = apply { contentText = content }
    fun setDownloadUrl(downloadUrl: String?) = apply { url = downloadUrl }

    companion object {
        @JvmStatic
        fun create() = UIData()
    }
}
