/*
 * Groups the list into one adapter row of view type 8.
 */
package com.ho.seagull.data.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class BoySearchRankEntity(val boySearchRanks: List<BoySearchRank>) : MultiItemEntity {

    override val itemType: Int
        get() = 8

}
