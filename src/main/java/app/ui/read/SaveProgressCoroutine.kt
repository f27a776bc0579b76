package app.ui.read

import app.service.help.ReadBookState

/**
 * Saves reading progress only for books on the bookshelf. Other books are never saved here.
 */
fun saveProgressIfInBookshelf() {
    if (ReadBookState.inBookshelf) {
        ReadBookState.saveProgress()
    }
}
