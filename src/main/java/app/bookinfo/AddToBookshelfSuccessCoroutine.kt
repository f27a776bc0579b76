/*
 * Runs the given success callback, doing nothing when it is null.
 */
package app.bookinfo

suspend fun addToBookshelfSuccessCoroutine(success: (() -> Unit)?) {
    success?.invoke()
}
