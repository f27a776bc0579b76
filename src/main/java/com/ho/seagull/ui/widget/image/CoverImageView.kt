/*
 * Book cover image view. load keeps the name and author, sets the name as the accessibility
 * description, and loads the url through ImageLoader. One light-grey drawable stands in both while
 * loading and when the load fails.
 */
package com.ho.seagull.ui.widget.image

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.ho.seagull.image.ImageLoader

/** A book cover; the book's name and author are kept as its description. */
class CoverImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    var name: String? = null
    var author: String? = null

    fun load(url: String?, name: String?, author: String?) {
        this.name = name
        this.author = author
        // Only the name becomes the content description; the author is just kept in its field.
        contentDescription = name
        ImageLoader.load(context, url)
            .placeholder(defaultDrawable)
            .error(defaultDrawable)
            .into(this)
    }

    companion object {
        /**
         * Held in the companion object, so every cover shares this one drawable instance.
         */
        val defaultDrawable: Drawable = ColorDrawable(Color.LTGRAY)
    }
}
