/*
 * A ranked book from the server. The b-prefixed getters run TextConverter on every read, so their
 * results are never stored.
 */
package com.ho.seagull.data.model

import com.ho.seagull.util.TextConverter

data class ClickRank(
    val bookId: Long,
    val extBookId: Long,
    val bookName: String,
    val coverImageUrl: String,
    val authorUserId: Long,
    val authorName: String,
    val bookChannelId: Long,
    val channelName: String,
    val categoryName: String,
    val introduction: String?,
    val wordCount: Int
) {
    val bBookName: String
        get() = TextConverter.convert(bookName)

    val bAuthorName: String
        get() = TextConverter.convert(authorName)

    val bIntroduction: String
        get() = TextConverter.convert(introduction)
}
