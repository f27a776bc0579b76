/*
 * Groups the list into one adapter row of view type 6.
 */
package com.ho.seagull.data.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class BoyHotRankEntity(val boyHotRanks: List<BoyHotRank>) : MultiItemEntity {

    override val itemType: Int
        get() = 6

}
