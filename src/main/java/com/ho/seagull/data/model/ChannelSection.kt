package com.ho.seagull.data.model

import com.chad.library.adapter.base.entity.JSectionEntity

/**
 * A row of the channel grid: a header with its text, or a channel.
 */
class ChannelSection(
    override val isHeader: Boolean,
    val header: String?,
    val channel: AllChannel?
) : JSectionEntity() {
    constructor(isHeader: Boolean, header: String) : this(isHeader, header, null)
    constructor(isHeader: Boolean, channel: AllChannel) : this(isHeader, null, channel)
}
