/*
 * Groups click ranks into one adapter row of view type 2.
 */
package com.ho.seagull.data.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ClickEntity(val clickRanks: List<ClickRank>) : MultiItemEntity {

    override val itemType: Int
        get() = 2

}
