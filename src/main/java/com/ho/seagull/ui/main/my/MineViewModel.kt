/*
 * Supplies the personal page with its current user and two fixed tool lists. The lists are built
 * once in init from string resources plus two literal labels, and the user starts from
 * UserSession.user. refreshUser reloads the user from the database, writes it to UserSession and
 * republishes it, so the session and the LiveData hold the same user.
 */
package com.ho.seagull.ui.main.my

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ho.seagull.App
import com.ho.seagull.R
import app.session.UserSession
import com.ho.seagull.base.BaseViewModel
import com.ho.seagull.data.db.entity.User
import com.ho.seagull.data.model.Tools
import app.network.repository.BookRepository

class MineViewModel(application: Application) : BaseViewModel(application) {

    /**
     * This is assigned with "=", not delegated with "by", so it holds a Lazy wrapper and callers
     * reach the repository through repository.value, which creates it on first access.
     */
    val repository = lazy { BookRepository() }
    /**
     * Starts with whatever UserSession.user holds when the view model is built.
     */
    var userLiveData = MutableLiveData<User>(UserSession.user)
    val mainTools: List<Tools>
    val settingTools: List<Tools>

    init {
        val readRecords = context.getString(R.string.read_record)
        val praise = context.getString(R.string.praise)
        // Every Tools entry across both lists has a different first argument (1, 2, 7, 3, 8 and 4,
        // 5, 6). List order sets the grid order.
        mainTools = listOf(
            Tools(1, context.getString(R.string.my_order), R.drawable.ic_mine_order),
            Tools(
                2,
                readRecords,
                R.drawable.ic_mine_read_record
            ),
            Tools(7, "我的消息", R.drawable.ic_mine_notice),
            Tools(
                3,
                praise,
                R.drawable.ic_mine_praise
            ),
            Tools(8, "夜间模式", R.drawable.ic_mine_nocturnal)
        )
        val feedback = context.getString(R.string.feedback)
        val privacyPolicy = context.getString(R.string.tos)
        val about = context.getString(R.string.about)
        // These are the settings grid entries, with ids 4 to 6.
        settingTools = listOf(
            Tools(
                4,
                feedback,
                R.drawable.ic_mine_feedback
            ),
            Tools(5, privacyPolicy, R.drawable.ic_mine_contact),
            Tools(
                6,
                about,
                R.drawable.ic_mine_about
            )
        )
    }

    fun refreshUser() {
        // The session is updated before the LiveData, and setting value requires the main thread,
        // which holds when this is called from onResume.
        UserSession.user = App.db.userDao.getUser()
        userLiveData.value = UserSession.user
    }

}
