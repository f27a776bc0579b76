/*
 * Closes the login screen once a result is observed. It dismisses the activity's dialog and
 * returns the value, cast to a nullable User, as the "user" extra with RESULT_OK. A null value is
 * returned with RESULT_OK too.
 */
package app.login.handlers

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import com.ho.seagull.data.db.entity.User
import com.ho.seagull.ui.login.LoginActivity

/**
 * ログイン結果のオブザーバー。
 * @property activity ログイン画面。
 */
class LoginResultObserver(private val activity: LoginActivity) : Observer<Any?> {
    override fun onChanged(user: Any?) {
        activity.dialog.dismiss()
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("user", user as User?))
        activity.finish()
    }
}
