/*
 * Sets the view model's load state to 4 when given an exception, and ignores the exception itself.
 */
package app.ui.rank

import com.ho.seagull.ui.main.mail.man.ManViewModel

class ManDataErrorCoroutine(private val viewModel: ManViewModel) {


    suspend operator fun invoke(exception: Exception) {
        viewModel.loadState.value = 4
    }

}
