// Billing stand-in (for VipShopActivity): no store billing service can be had here. It lists two
// VIP products and answers every purchase unpaid (no purchase), unless a test itself calls
// setPaidForTest(true).
package stubs.billing

import com.ho.seagull.data.model.PurchasePayload

/** The fields a PurchaseReq needs from a finished purchase. */
data class Purchase(
    val orderId: String,
    val originalJson: String,
    val packageName: String,
    val purchaseState: Int,
    val purchaseTime: Long,
    val purchaseToken: String,
    val signature: String,
    val skus: List<String>,
    val developerPayload: String
)

object BillingClient {
    val products = listOf(
        PurchasePayload("vip_month", "NT$150", 150_000_000L, "TWD"),
        PurchasePayload("vip_year", "NT$1,490", 1_490_000_000L, "TWD")
    )

    private var paid = false

    /** Only a test calls this; the app never does. */
    fun setPaidForTest(paid: Boolean) {
        this.paid = paid
    }

    fun purchase(productId: String, callback: (purchase: Purchase?) -> Unit) {
        if (!paid) {
            callback(null)
            return
        }
        val time = System.currentTimeMillis()
        val orderId = "stub-order-$productId-$time"
        val json = """{"orderId":"$orderId","productId":"$productId","purchaseTime":$time}"""
        callback(Purchase(orderId, json, "com.ho.seagull", 1, time, "stub-purchase-token-$orderId",
            "stub-signature", listOf(productId), ""))
    }
}
