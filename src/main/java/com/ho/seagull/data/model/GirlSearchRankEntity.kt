/*
 * Wraps a list of GirlSearchRank rows as one multi-item list entry with item type 11.
 */
package com.ho.seagull.data.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class GirlSearchRankEntity(val girlSearchRanks: List<GirlSearchRank>) : MultiItemEntity {

    override val itemType: Int
        get() = 11

}
