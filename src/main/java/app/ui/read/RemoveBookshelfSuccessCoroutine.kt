package app.ui.read

/**
 * Runs the optional success callback after removal. A null callback does nothing.
 */
suspend fun removeFromBookshelfSuccess(success: (() -> Unit)?) {
    success?.invoke()
}
