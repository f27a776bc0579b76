package common.util

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the app's page in the store app, where the reader can rate it. */
fun openAppraisePage(context: Context) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}
