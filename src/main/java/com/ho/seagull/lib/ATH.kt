package com.ho.seagull.lib

import android.content.res.ColorStateList
import android.view.View
import android.widget.EdgeEffect
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.ho.seagull.R

/** Applies the app's theme colour to views. */
object ATH {

    /** The edge glow of a scrolling view in the primary colour. */
    fun applyEdgeEffectColor(view: View?) {
        val color = ContextCompat.getColor(view?.context ?: return, R.color.colorPrimary)
        if (view is RecyclerView) {
            view.edgeEffectFactory = object : RecyclerView.EdgeEffectFactory() {
                override fun createEdgeEffect(rv: RecyclerView, direction: Int) =
                    EdgeEffect(rv.context).apply { this.color = color }
            }
        }
    }

    /** Tints the view's background with the background colour. */
    fun applyBackgroundTint(view: View) {
        ViewCompat.setBackgroundTintList(
            view, ColorStateList.valueOf(ContextCompat.getColor(view.context, R.color.background))
        )
    }
}
