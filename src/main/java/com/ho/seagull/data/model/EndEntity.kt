/*
 * Groups the list into one adapter row of view type 4.
 */
package com.ho.seagull.data.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class EndEntity(val endRanks: List<EndRank>) : MultiItemEntity {

    override val itemType: Int
        get() = 4

}
