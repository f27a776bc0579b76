/*
 * Holds one book as a multi-item list row. bBookName and bAuthorName are computed through
 * TextConverter.convert on each read rather than stored. So bookName and authorName keep their
 * unconverted text, and the data class equality compares only the constructor fields.
 */
package com.ho.seagull.data.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.ho.seagull.util.TextConverter

data class RecommendRank(
    val bookId: Long,
    val extBookId: Long,
    val bookName: String,
    val coverImageUrl: String,
    val authorUserId: Long,
    val authorName: String,
    val bookChannelId: Long,
    val channelName: String,
    val categoryName: String
) : MultiItemEntity {

    /**
     * Always 3, the cover-and-title row; 100 is the list row.
     */
    override val itemType: Int
        get() = 3

    val bBookName: String
        get() = TextConverter.convert(bookName)

    val bAuthorName: String
        get() = TextConverter.convert(authorName)
}
