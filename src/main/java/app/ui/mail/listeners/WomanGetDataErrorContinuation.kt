/*
 * Sets WomanViewModel's statusLiveData to 4 for any exception passed in.
 */
package app.ui.mail.listeners

import com.ho.seagull.ui.main.mail.woman.WomanViewModel

suspend fun WomanViewModel.onGetDataError(exception: Exception) {
    statusLiveData.value = 4
}
