// Stand-in for Anko's AnkoInternals (org.jetbrains.anko): the registries do not serve Anko, so only
// the members the app calls are written here, from their callers.
package org.jetbrains.anko.internals

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import java.io.Serializable

object AnkoInternals {
    /** An intent for [cls] carrying each pair as an extra. */
    @JvmStatic
    fun createIntent(ctx: Context, cls: Class<*>, params: Array<out Pair<String, Any?>>): Intent {
        val intent = Intent(ctx, cls)
        params.forEach { (key, value) ->
            when (value) {
                null -> intent.putExtra(key, null as Serializable?)
                is Int -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is String -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                is Parcelable -> intent.putExtra(key, value)
                is Serializable -> intent.putExtra(key, value)
                else -> throw IllegalArgumentException("Intent extra $key has wrong type ${value.javaClass.name}")
            }
        }
        return intent
    }

    @JvmStatic
    fun internalStartActivity(ctx: Context, cls: Class<*>, params: Array<out Pair<String, Any?>>) {
        ctx.startActivity(createIntent(ctx, cls, params))
    }
}
