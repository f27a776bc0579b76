/*
 * Exposes MainActivity.finish as a plain () -> Unit callback.
 */
package app.main

import com.ho.seagull.ui.MainActivity

internal class FinishActivityRef(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
