/*
 * A frame layout that inflates the reader's menu bar and wires its close button through
 * ReadMenuClickAction. The callback is the hosting context cast to CallBack. It is read fresh on
 * each access and is null when the context is not one. callbackOf exposes it to the click action.
 */
package com.ho.seagull.ui.read

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.ui.read.ClickListenerAdapter
import app.ui.read.ReadMenuClickAction
import com.ho.seagull.R
import common.ext.gone

/**
 * The reader's menu bar; its buttons are bound by the activity, its close button here.
 */
class ReadMenu(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val callBack: CallBack? get() = context as? CallBack

    init {
        inflate(context, R.layout.view_read_menu, this)
        findViewById<View>(R.id.tv_close).setOnClickListener(ClickListenerAdapter(ReadMenuClickAction(this)))
    }

    /**
     * Hides the bar and then calls onDismissed within the same call.
     */
    fun dismiss(onDismissed: () -> Unit) {
        gone()
        onDismissed()
    }

    interface CallBack {
        fun onClose()
    }

    companion object {
        fun callbackOf(menu: ReadMenu) = menu.callBack
    }
}
