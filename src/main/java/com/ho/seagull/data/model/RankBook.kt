package com.ho.seagull.data.model

import com.ho.seagull.util.TextConverter

/**
 * A book in one of the boy/girl rank sections or the end section; each section has its own type,
 * so a section's adapter takes only its own rows.
 */
open class RankBook(
    val extBookId: Long = 0,
    val bookChannelId: Long = 0,
    val bookName: String = "",
    val authorName: String? = null,
    val coverImageUrl: String? = null,
    val wordCount: Int = 0
) {
    val bBookName: String
        get() = TextConverter.convert(bookName)

    val bAuthorName: String
        get() = TextConverter.convert(authorName)
}

class EndRank : RankBook()
class BoyHotRank : RankBook()
class BoyEndRank : RankBook()
class BoySearchRank : RankBook()
class GirlHotRank : RankBook()
class GirlEndRank : RankBook()
class GirlSearchRank : RankBook()
