/*
 * Reads a long from the default preferences, or 0 when the key is absent.
 */
package app.utils

import android.content.Context
import app.utils.ext.defaultPrefs

fun readLong(context: Context, key: String, defValue: Long = 0): Long =
    context.defaultPrefs.getLong(key, defValue)
