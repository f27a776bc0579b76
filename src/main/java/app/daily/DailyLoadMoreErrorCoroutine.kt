/*
 * Undoes the page increment made before a failed next-page fetch.
 */
package app.daily

import com.ho.seagull.ui.daily.DailyViewModel

internal fun DailyViewModel.loadMoreErrorCoroutine(e: Exception) {

    page--
    // loading more failed
    state.value = 7
}
