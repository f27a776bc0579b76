/*
 * Server record of one purchase; productId may be absent.
 */
package com.ho.seagull.data.model

data class BookOrderResp(
    val orderId: String,
    val productId: String?,
    val purchaseTime: Long,
    val purchaseState: Int
)
