/*
 * Sets statusLiveData to 2, stores getHomeBook(2) in homeLiveData, then sets 3; a throw leaves 2.
 */
package app.ui.mail.listeners

import com.ho.seagull.ui.main.mail.woman.WomanViewModel

suspend fun WomanViewModel.fetchHomeBook() {
    statusLiveData.value = 2
    homeLiveData.value = repository.getHomeBook(2)
    statusLiveData.value = 3
}
