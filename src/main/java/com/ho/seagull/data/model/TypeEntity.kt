/*
 * Wraps a list of HomeBanner rows as one multi-item entry of type 101.
 */
package com.ho.seagull.data.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class TypeEntity(val rotationBook: List<HomeBanner>) : MultiItemEntity {

    override val itemType: Int
        get() = 101

}
