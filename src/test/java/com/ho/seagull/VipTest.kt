/*
 * Tests the VIP shop and the orders screen against the stub billing client and stub server.
 * BillingClient.setPaidForTest decides whether a purchase completes, and it is reset after each
 * test so a paid flag cannot carry into the next one. A paid purchase must produce one server
 * order for the signed-in user and store vipStatus 1, with an end one calendar year after the
 * purchase time. An unpaid purchase must leave no order and no VIP. The orders list loads twenty
 * per page.
 */
package com.ho.seagull

import com.google.gson.Gson
import com.ho.seagull.ui.order.BookOrderActivity
import com.ho.seagull.ui.vip.VipShopActivity
import kotlinx.android.synthetic.main.activity_book_order.*
import kotlinx.android.synthetic.main.activity_vip_shop.*
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Instant
import java.time.ZoneId
import stubs.billing.BillingClient

class VipTest : AppTest() {

    @After
    fun unpaid() = BillingClient.setPaidForTest(false)

    /**
     * Orders are matched by userId, because the server's list may hold other users' orders.
     */
    private fun ordersOf(userId: Long) = server.orders.filter { it["userId"]?.asLong == userId }

    private fun buy(i: Int = 0): VipShopActivity {
        val shop = launch<VipShopActivity>()
        // Index 0 is the month product and 1 the year product, in the order the shop lists them.
        shop.rlv_product.getChildAt(i).performClick()
        return shop
    }

    @Test
    fun shopListsProductsWithPrices() {
        val shop = launch<VipShopActivity>()
        assertEquals(listOf("vip_month", "NT$150", "vip_year", "NT$1,490"), texts(shop.rlv_product))
    }

    @Test
    fun unpaidPurchaseRecordsNothing() {
        val user = signedIn()
        val shop = buy()
        settle()
        assertEquals("未完成支付，未生成订单", shop.tv_tip.text)
        assertTrue(ordersOf(user.userId).isEmpty())
        assertEquals(0, App.db.userDao.getUser()!!.vipStatus)
    }

    @Test
    fun paidPurchaseBecomesAnOrderAndVip() {
        val user = signedIn()
        BillingClient.setPaidForTest(true)
        val shop = buy(1)
        waitUntil { shop.tv_tip.text == "购买成功" }
        val order = ordersOf(user.userId).single()
        assertEquals("vip_year", order["skus"].asJsonArray[0].asString)
        val stored = App.db.userDao.getUser()!!
        assertEquals(1, stored.vipStatus)
        val bought = Instant.ofEpochMilli(order["purchaseTime"].asLong).atZone(ZoneId.systemDefault())
        // The end is one calendar year on in the system zone, not a fixed count of milliseconds.
        assertEquals(bought.plusYears(1).toInstant().toEpochMilli(), stored.vipEndTime)
    }

    @Test
    fun loadMorePagesTheOrders() {
        val user = signedIn()
        // 25 orders: the first page shows 20, and one load-more brings the other 5 and ends on
        // page 2.
        repeat(25) {
            server.orders.add(Gson().toJsonTree(mapOf("userId" to user.userId, "orderId" to "o$it",
                "skus" to listOf("vip_month"), "purchaseTime" to it, "purchaseState" to 1)).asJsonObject)
        }
        val screen = launch<BookOrderActivity>()
        val adapter = screen.rlv_order.adapter as com.ho.seagull.ui.order.BookOrderAdapter
        waitUntil { adapter.data.size == 20 }
        adapter.loadMoreModule.loadMoreToLoading()
        waitUntil { adapter.data.size == 25 }
        assertEquals(8, screen.viewModel.statusLiveData.value)
        assertEquals(2, screen.viewModel.page)
    }
}
