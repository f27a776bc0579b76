/*
 * Gives the chapter cache root, the same directory BookCacheKeys uses.
 */
package app.help

object BookHelper {
    val rootDir get() = BookCacheKeys.rootDir
}
