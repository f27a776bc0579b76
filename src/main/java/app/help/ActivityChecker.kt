package app.help

import android.app.ActivityManager
import android.content.Context
import com.ho.seagull.App

object ActivityChecker {

    /**
     * True when one of the app's tasks has the activity at its base or top.
     */
    fun isActivityRunning(cls: Class<*>): Boolean {
        val am = App.INSTANCE.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return am.appTasks.any {
            it.taskInfo.baseActivity?.className == cls.name || it.taskInfo.topActivity?.className == cls.name
        }
    }
}
