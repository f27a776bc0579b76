/*
 * Posts a purchase request to the add-order endpoint and returns the Default result unwrapped by
 * apiData().
 */
package app.network.repository

import app.network.client.ApiClient
import com.ho.seagull.data.model.Default
import com.ho.seagull.data.model.PurchaseReq

class AddBookOrderContinuation(private val purchaseReq: PurchaseReq) {
    suspend operator fun invoke(): Default {
        return ApiClient.bookService.addBookOrder(
            purchaseReq
           ).apiData()
    }
}
