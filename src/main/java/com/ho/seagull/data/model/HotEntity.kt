/*
 * Wraps a list of HotRank rows as one multi-item entry of type 1.
 */
package com.ho.seagull.data.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class HotEntity(val hotRanks: List<HotRank>) : MultiItemEntity {

    override val itemType: Int
        get() = 1

}
