/*
 * Undoes the page increment made before a failed next-page fetch.
 */
package app.end

import com.ho.seagull.ui.end.EndViewModel

internal fun EndViewModel.loadMoreErrorCoroutine(e: Exception) {

    page--
    // loading more failed
    state.value = 7
}
