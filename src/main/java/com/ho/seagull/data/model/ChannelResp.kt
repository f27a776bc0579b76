/*
 * Server answer that wraps the full list of channels.
 */
package com.ho.seagull.data.model

data class ChannelResp(
    val allChannel: List<AllChannel>
)
