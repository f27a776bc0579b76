/*
 * Holds a no-argument callback and runs it when invoked.
 */
package app.chapter.list

class OnSuccessCoroutine(private val success: () -> Unit) {

    fun invoke() = success()
}
