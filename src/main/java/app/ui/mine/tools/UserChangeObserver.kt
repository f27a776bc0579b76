/*
 * On each user change, reloads the session user from the local database, then passes the observed
 * value, which may be null, to the fragment.
 */
package app.ui.mine.tools

import androidx.lifecycle.Observer
import com.ho.seagull.App
import com.ho.seagull.data.db.entity.User
import com.ho.seagull.ui.main.my.MineFragment
import app.session.UserSession

class UserChangeObserver(private val fragment: MineFragment) : Observer<User> {

    override fun onChanged(user: User?) {
        UserSession.user = App.db.userDao.getUser()
        fragment.updateUserInfo(user)
    }
}
