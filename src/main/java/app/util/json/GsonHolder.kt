/*
 * One shared Gson instance with default settings for JSON conversion.
 */
package app.util.json

import com.google.gson.Gson

object GsonHolder {
    val gson = Gson()
}
