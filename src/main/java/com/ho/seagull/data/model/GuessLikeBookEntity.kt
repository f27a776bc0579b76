/*
 * Wraps a list of GuessLikeBook rows as one multi-item list entry with item type 105.
 */
package com.ho.seagull.data.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class GuessLikeBookEntity(val guessLikeBooks: List<GuessLikeBook>) : MultiItemEntity {

    override val itemType: Int
        get() = 105

}
