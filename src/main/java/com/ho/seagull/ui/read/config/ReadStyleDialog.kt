/*
 * Shows the reader's current text size and binds its add and minus buttons to
 * TextSizeClickListener, which gets this dialog.
 */
package com.ho.seagull.ui.read.config

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.read.TextSizeClickListener
import com.ho.seagull.R
import com.ho.seagull.help.ReadBookConfig
import kotlinx.android.synthetic.main.dialog_read_style.*

/**
 * Reader style: the text size with its +/- buttons.
 */
class ReadStyleDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_read_style, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        nbTextSize.text = ReadBookConfig.textSize.toString()
        // The add button passes 0 and the minus button 1, which tells the listener which button
        // was tapped.
        tv_text_size_add.setOnClickListener(TextSizeClickListener(0, this))
        tv_text_size_minus.setOnClickListener(TextSizeClickListener(1, this))
    }

    // Finds a view in this dialog's layout; returns null before onCreateView or after the view is
    // destroyed.
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)
}
