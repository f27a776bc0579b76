/*
 * Checks for an app update on the IO dispatcher and stores the result in the main view model's
 * updateResult.
 */
package app.main

import com.ho.seagull.ui.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AppUpdateCoroutine(private val mainModel: MainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The !! throws NullPointerException if repositoryLiveData has no value yet, so it must be
        // set before this runs.
        val repository = mainModel.repositoryLiveData.value!!
        // withContext suspends until the check returns, then the assignment runs back on the
        // caller's dispatcher.
        mainModel.updateResult.value = withContext(Dispatchers.IO) {
            repository.checkAppUpdate()
        }
    }
}
