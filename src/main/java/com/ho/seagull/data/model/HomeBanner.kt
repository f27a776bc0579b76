package com.ho.seagull.data.model

/**
 * A banner picture; types 0, 12, 13 and 14 show a book, which a tap opens.
 */
data class HomeBanner(
    val imgUrl: String?,
    val type: Int,
    val bookId: Long?,
    val bookChannelId: Long?
)

/** The banners of the boy and girl pages are the same pictures. */
typealias RotationBook = HomeBanner
