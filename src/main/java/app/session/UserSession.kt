package app.session

import com.ho.seagull.data.db.entity.User

/** The signed-in user, or null when logged out. */
object UserSession {
    var user: User? = null
}
