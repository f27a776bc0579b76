/*
 * Marks the first load as failed; the exception itself is not used.
 */
package app.daily

import com.ho.seagull.ui.daily.DailyViewModel

internal fun DailyViewModel.initDataErrorCoroutine(e: Exception) {

    // loading failed
    state.value = 4

}
