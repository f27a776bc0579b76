// Sign-in stand-in (for LoginActivity): no real sign-in service can be had here, so this one signs
// in a fixed account at once and hands back an id token made from its email. No network.
package stubs.signin

import android.content.Context

object SignInClient {
    const val EMAIL = "reader@example.com"
    const val NAME = "reader"

    fun signIn(context: Context, callback: (idToken: String?, email: String?, name: String?) -> Unit) {
        callback("stub-token-$EMAIL", EMAIL, NAME)
    }
}
