/*
 * Holds a generic list of recommended items; @Keep preserves it from code shrinking.
 */
package com.ho.seagull.data.model

import androidx.annotation.Keep

@Keep
data class PaginationSimilar<T>(
    val recommendBookList: List<T>
)
