/*
 * Marks the first load as failed; the exception itself is not used.
 */
package app.end

import com.ho.seagull.ui.end.EndViewModel

internal fun EndViewModel.initDataErrorCoroutine(e: Exception) {

    // loading failed
    state.value = 4

}
