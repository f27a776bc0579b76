/*
 * Holds one book for a pick list, built by copying the shared fields of a HotRank, ClickRank or
 * RecommendRank entry and tagging it with a type chosen by the caller. Display text comes from
 * getters that run the raw name, author and category through TextConverter.convert.
 */
package com.ho.seagull.data.model

import com.ho.seagull.util.TextConverter

data class PickBook(
    val bookId: Long,
    val extBookId: Long,
    val bookName: String,
    val coverImageUrl: String,
    val authorUserId: Long,
    var authorName: String,
    val bookChannelId: Long,
    val channelName: String,
    val categoryName: String,
    val type: Int
) {
    /**
     * These getters compute their value on every read rather than storing it, so a later change to
     * the mutable authorName shows up here. None of them take part in the data class's equals,
     * hashCode or copy.
     */
    val bAuthorName: String
        get() = TextConverter.convert(authorName)

    val bBookName: String
        get() = TextConverter.convert(bookName)

    val bCategoryName: String
        get() = TextConverter.convert(categoryName)

    companion object {
        // Each overload copies the same ten fields in constructor order, and the type argument is
        // passed through unchanged.
        fun getPickBook(book: HotRank, type: Int): PickBook {
            return PickBook(
                book.bookId,
                book.extBookId,
                book.bookName,
                book.coverImageUrl,
                book.authorUserId,
                book.authorName,
                book.bookChannelId,
                book.channelName,
                book.categoryName,
                type
            )
        }

        fun getPickBook(book: ClickRank, type: Int): PickBook {
            return PickBook(
                book.bookId,
                book.extBookId,
                book.bookName,
                book.coverImageUrl,
                book.authorUserId,
                book.authorName,
                book.bookChannelId,
                book.channelName,
                book.categoryName,
                type
            )
        }

        fun getPickBook(book: RecommendRank, type: Int): PickBook {
            return PickBook(
                book.bookId,
                book.extBookId,
                book.bookName,
                book.coverImageUrl,
                book.authorUserId,
                book.authorName,
                book.bookChannelId,
                book.channelName,
                book.categoryName,
                type
            )
        }
    }
}
