package app.ui.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import com.ho.seagull.R

/** Asks the reader to rate the app; the confirm button runs the listener given to appraiseDialog. */
class AppraiseDialog(context: Context) : Dialog(context) {

    fun appraiseDialog(listener: View.OnClickListener) {
        setContentView(R.layout.dialog_appraise)
        findViewById<View>(R.id.tv_appraise).setOnClickListener(listener)
        findViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
    }
}
