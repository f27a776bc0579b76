package com.ho.seagull.data.model

import com.ho.seagull.util.TextConverter

/**
 * A book as the server lists it; extBookId is the id every other call takes. The b... getters show
 * the server's simplified text in traditional script.
 */
data class BookListResp(
    val extBookId: Long,
    val bookChannelId: Long,
    val bookName: String,
    val authorName: String?,
    val coverImageUrl: String?,
    val introduction: String?,
    val categoryName: String?,
    val channelName: String?,
    val keyWord: String?,
    val lastUpdateChapterDate: String?,
    val wordCount: Int,
    val endStatus: Int,
    val bookClass: Int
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
