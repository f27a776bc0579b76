/*
 * Sign-in runs when the button is tapped. A successful result shows the "logging in" dialog and
 * sends the ID token, email and name to the server through the view model's execute. The answer
 * reaches LoginResultObserver through the view model's user.
 */
package com.ho.seagull.ui.login

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.login.handlers.FunctionClickListener
import app.login.handlers.LoginResultObserver
import app.login.handlers.loginErrorCoroutine
import app.login.handlers.loginRequestCoroutine
import com.ho.seagull.R
import com.ho.seagull.base.VMBaseActivity
import com.ho.seagull.data.model.LoginReq
import kotlinx.android.synthetic.main.activity_login.*
import stubs.signin.SignInClient

/** Signs in through the sign-in service, then logs in to the server; the user is the result. */
class LoginActivity : VMBaseActivity<LoginViewModel>(R.layout.activity_login) {

    lateinit var dialog: AlertDialog

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        dialog = AlertDialog.Builder(this).setMessage(R.string.logging_in).create()
        viewModel.user.observe(this, LoginResultObserver(this))
        btn_sign_in.setOnClickListener(FunctionClickListener {
            // A null ID token, as when sign-in fails, does nothing: no dialog and no request.
            SignInClient.signIn(this) { idToken, email, name ->
                if (idToken != null) {
                    dialog.show()
                    viewModel.execute(
                        { loginRequestCoroutine(viewModel, LoginReq(idToken, email, name)) },
                        { loginErrorCoroutine(it) })
                }
            }
        })
    }
}
