/*
 * Adapts a Kotlin function to View.OnClickListener, handing it the clicked view on each click.
 */
package app.login.handlers

import android.view.View

/**
 * [View.setOnClickListener]リスナーインターフェース。
 * @property action クリック時に実行する関数。
 */
class FunctionClickListener(private val action: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        action(view)
    }
}
