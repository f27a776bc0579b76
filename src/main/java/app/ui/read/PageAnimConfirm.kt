package app.ui.read

import android.content.DialogInterface
import com.ho.seagull.help.ReadBookConfig

class PageAnimConfirm(
    private val success: () -> Unit
) : (DialogInterface, Int) -> Unit {
    
    /**
     * Every selection is stored, then success is called.
     */
    override fun invoke(dialog: DialogInterface, index: Int) {
        ReadBookConfig.pageAnim = index
        success()
    }
}
