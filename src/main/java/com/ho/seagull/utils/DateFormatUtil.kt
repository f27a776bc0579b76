/*
 * Formats epoch milliseconds with the given pattern, in the default locale and time zone.
 */
package com.ho.seagull.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatUtil {
    fun formatDate(time: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
}
