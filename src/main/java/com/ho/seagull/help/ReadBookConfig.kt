/*
 * Each property goes to the preferences on every access, with defaults of 18 for textSize and 0
 * for pageAnim. Setters save with apply, which writes asynchronously.
 */
package com.ho.seagull.help

import app.utils.ext.defaultPrefs
import com.ho.seagull.App

/**
 * Reader settings kept in the default preferences.
 */
object ReadBookConfig {

    /**
     * A getter, so App.INSTANCE is read only when a setting is used, not when the object loads.
     */
    private val prefs get() = App.INSTANCE.defaultPrefs

    var textSize: Int
        get() = prefs.getInt("textSize", 18)
        set(value) = prefs.edit().putInt("textSize", value).apply()

    var pageAnim: Int
        get() = prefs.getInt("pageAnim", 0)
        set(value) = prefs.edit().putInt("pageAnim", value).apply()
}
