/*
 * Fetches the signed-in user from the server using its id and token, saves it to the local
 * database, then calls the view model's refreshUser; without a session user it does nothing.
 */
package app.ui.mine.tools

import com.ho.seagull.App
import com.ho.seagull.data.model.UserQueryReq
import com.ho.seagull.ui.main.my.MineViewModel
import app.session.UserSession

suspend fun updateUserRemoteCoroutine(viewModel: MineViewModel) {
    val user = UserSession.user ?: return
    val req = UserQueryReq(user.userId, user.idToken)
    val repository = viewModel.repository.value
    val resp = repository.queryUser(req)
    // store the fetched user in the local database
    App.db.userDao.saveUser(resp.user)
    viewModel.refreshUser()
}
