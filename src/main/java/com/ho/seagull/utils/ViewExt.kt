/*
 * Extension helpers for view offsets and resource lookups. The Fragment forms go through
 * requireContext to the Context forms, so they throw when the fragment has no context.
 */
package com.ho.seagull.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.ho.seagull.R

fun Context.statusBarHeight(): Int {
    // The system dimension is found by name; an id of 0 means the platform has none, and the
    // height is then 0.
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}

fun View.setPaddingTop(top: Int) = setPadding(paddingLeft, top, paddingRight, paddingBottom)

fun View.setMarginTop(top: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.topMargin = top
        // Assigning the params back makes the view request a new layout with the new margin.
        layoutParams = it
    }
}

fun Context.getCompatColor(id: Int): Int = ContextCompat.getColor(this, id)

fun Fragment.getCompatColor(id: Int): Int = requireContext().getCompatColor(id)

fun Context.getCompatDrawable(id: Int): Drawable? = ContextCompat.getDrawable(this, id)

fun Fragment.getCompatDrawable(id: Int): Drawable? = requireContext().getCompatDrawable(id)

/** Tints the dialog's buttons with the accent colour. */
fun AlertDialog.applyTint(): AlertDialog {
    val color = context.getCompatColor(R.color.colorAccent)
    // getButton gives null before the dialog is shown, so a call made earlier tints nothing. The
    // neutral button is not tinted.
    getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(color)
    getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(color)
    return this
}
