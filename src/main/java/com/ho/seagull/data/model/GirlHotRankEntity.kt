/*
 * Wraps a list of GirlHotRank rows as one multi-item list entry with item type 9.
 */
package com.ho.seagull.data.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class GirlHotRankEntity(val girlHotRanks: List<GirlHotRank>) : MultiItemEntity {

    override val itemType: Int
        get() = 9

}
