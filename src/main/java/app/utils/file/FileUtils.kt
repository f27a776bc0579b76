/*
 * Joins path names onto a root: getFile(root, "a", "", "b") gives root/a/b.
 */
package app.utils.file

import java.io.File

object FileUtils {
    /** root/subDirs[0]/subDirs[1]/..., empty names skipped. */
    fun getFile(root: File, vararg subDirs: String): File =
        subDirs.filter { it.isNotEmpty() }.fold(root) { dir, name -> File(dir, name) }
}
