/*
 * Holds a product's id, price and currency, and every field is nullable.
 */
package com.ho.seagull.data.model

data class PurchasePayload(
    val productId: String?,
    val price: String?,
    val price_amount_micros: Long?,
    val price_currency_code: String?
)
