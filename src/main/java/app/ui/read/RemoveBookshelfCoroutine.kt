/*
 * Deletes the open book and returns delete's result, or null when no book is open.
 */
package app.ui.read

import app.service.help.ReadBookState

suspend fun removeFromBookshelf(): Int? {
    return ReadBookState.book?.delete()
}
