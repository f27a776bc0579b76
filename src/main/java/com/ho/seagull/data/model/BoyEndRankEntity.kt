/*
 * Groups the list into one adapter row of view type 7.
 */
package com.ho.seagull.data.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class BoyEndRankEntity(val boyEndRanks: List<BoyEndRank>) : MultiItemEntity {

    override val itemType: Int
        get() = 7

}
