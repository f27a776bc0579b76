/*
 * Wraps recommend ranks as one multi-type adapter row whose item type is 3.
 */
package com.ho.seagull.data.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class RecommendEntity(val recommendRanks: List<RecommendRank>) :
    MultiItemEntity {

    override val itemType: Int
        get() = 3

}
