package com.ho.seagull.data.model

import com.ho.seagull.util.TextConverter

/**
 * A book found by search or picked for the daily recommendation.
 */
data class SearchResp(
    val extBookId: Long,
    val bookChannelId: Long,
    val bookName: String,
    val authorName: String?,
    val coverImageUrl: String?,
    val introduction: String?,
    val categoryName: String?,
    val wordCount: Int
) {
    val bBookName: String
        get() = TextConverter.convert(bookName)

    val bAuthorName: String
        get() = TextConverter.convert(authorName)

    val bIntroduction: String
        get() = TextConverter.convert(introduction)

    val bCategoryName: String
        get() = TextConverter.convert(categoryName)
}
