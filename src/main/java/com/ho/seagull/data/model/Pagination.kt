package com.ho.seagull.data.model

/**
 * One page of a list. count is the size of the whole list; the page itself comes under the name
 * its call uses: bookList, bookRankList (rank queries) or appOrderList (orders).
 */
data class Pagination<T>(
    val count: Int,
    val bookList: MutableList<T>,
    val bookRankList: MutableList<T>,
    val appOrderList: MutableList<T>
)
