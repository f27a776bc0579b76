package com.ho.seagull.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import com.ho.seagull.R

/** The top bar of a screen: a frame around the toolbar with id `toolbar`. */
class TitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var title: CharSequence?
        get() = findViewById<Toolbar>(R.id.toolbar)?.title
        set(value) {
            findViewById<Toolbar>(R.id.toolbar)?.title = value
        }
}
