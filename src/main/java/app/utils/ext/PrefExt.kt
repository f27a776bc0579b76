/*
 * Reads values from the file named packageName plus _preferences, the name Android uses for
 * default preferences. The Fragment form needs an attached fragment.
 */
package app.utils.ext

import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.Fragment

/** The app's default preferences file. */
val Context.defaultPrefs: SharedPreferences
    get() = getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE)

fun Context.getPrefInt(key: String, defValue: Int = 0): Int = defaultPrefs.getInt(key, defValue)

fun Fragment.getPrefInt(key: String, defValue: Int = 0): Int = requireContext().getPrefInt(key, defValue)
