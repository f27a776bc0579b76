package com.ho.seagull.data.model

import com.ho.seagull.util.TextConverter

/**
 * showAsVip marks the place of the VIP shop entry in the hot section.
 */
data class HotRank(
    val bookId: Long,
    val extBookId: Long,
    val bookName: String,
    val coverImageUrl: String,
    val authorUserId: Long,
    val authorName: String,
    val bookChannelId: Long,
    val channelName: String,
    val categoryName: String,
    val showAsVip: Boolean
) {
    val bName: String
        get() = TextConverter.convert(bookName)

    val bAuthor: String
        get() = TextConverter.convert(authorName)
}
