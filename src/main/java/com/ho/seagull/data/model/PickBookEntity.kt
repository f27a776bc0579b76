/*
 * Groups pick books as one adapter row with item type 104.
 */
package com.ho.seagull.data.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class PickBookEntity(val pickBooks: List<PickBook>) : MultiItemEntity {

    override val itemType: Int
        get() = 104

}
