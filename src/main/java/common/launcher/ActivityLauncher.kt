/*
 * Starts an activity of the given class, with each pair passed as an intent extra through Anko's
 * internal starter.
 */
package common.launcher

import android.app.Activity
import org.jetbrains.anko.internals.AnkoInternals

object ActivityLauncher {
    fun start(activity: Activity, cls: Class<out Activity>, vararg extras: Pair<String, Any?>) =
        AnkoInternals.internalStartActivity(activity, cls, extras)
}
