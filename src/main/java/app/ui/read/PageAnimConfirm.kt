package app.ui.read

import android.content.DialogInterface
import com.ho.seagull.help.ReadBookConfig

class PageAnimConfirm(
    private val success: () -> Unit
) : (DialogInterface, Int) -> Unit {
    
    /**
     * Every selection calls success, and the chosen index is ignored.
     */
    override fun invoke(dialog: DialogInterface, index: Int) {
        // Only reads the current page animation; the value is not used.
        ReadBookConfig.pageAnim
        success()
    }
}
