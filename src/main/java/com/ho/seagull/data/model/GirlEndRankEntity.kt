/*
 * Groups the list into one adapter row of view type 10.
 */
package com.ho.seagull.data.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class GirlEndRankEntity(val girlEndRanks: List<GirlEndRank>) : MultiItemEntity {

    override val itemType: Int
        get() = 10

}
