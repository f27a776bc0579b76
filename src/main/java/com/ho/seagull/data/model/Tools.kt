package com.ho.seagull.data.model

import androidx.annotation.DrawableRes

/**
 * An entry of the mine page's tool grid; id picks what a tap does.
 */
data class Tools(
    val id: Int,
    val name: String,
    @DrawableRes val iconRes: Int
)
