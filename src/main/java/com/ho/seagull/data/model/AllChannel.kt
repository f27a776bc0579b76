package com.ho.seagull.data.model

import com.ho.seagull.util.TextConverter

/**
 * bookClass is 1 for the male channels and 2 for the female ones.
 */
data class AllChannel(
    val bookChannelId: Long,
    val channelName: String,
    val bookClass: Int
) {
    val bChannel: String
        get() = TextConverter.convert(channelName)
}
