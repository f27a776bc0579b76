/*
 * Settings screen: its logout button deletes the stored users, clears the session user, returns
 * RESULT_OK to the caller and closes.
 */
package com.ho.seagull.ui.setting

import android.app.Activity
import android.os.Bundle
import app.session.UserSession
import com.ho.seagull.App
import com.ho.seagull.R
import com.ho.seagull.base.BaseActivity
import kotlinx.android.synthetic.main.activity_setting.*

class SettingActivity : BaseActivity(R.layout.activity_setting) {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Logging out forgets the stored user; MineFragment then shows the logged-out state.
        tv_logout.setOnClickListener {
            // Both the database and the in-memory session are cleared, so neither one still holds
            // the old user.
            App.db.userDao.deleteAll()
            UserSession.user = null
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
