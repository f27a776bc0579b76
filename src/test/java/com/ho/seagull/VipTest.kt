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
import stubs.billing.BillingClient

class VipTest : AppTest() {

    @After
    fun unpaid() = BillingClient.setPaidForTest(false)

    private fun ordersOf(userId: Long) = server.orders.filter { it["userId"]?.asLong == userId }

    private fun buyFirst(): VipShopActivity {
        val shop = launch<VipShopActivity>()
        shop.rlv_product.getChildAt(0).performClick()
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
        val shop = buyFirst()
        settle()
        assertEquals("未完成支付，未生成订单", shop.tv_tip.text)
        assertTrue(ordersOf(user.userId).isEmpty())
        assertEquals(0, App.db.userDao.getUser()!!.vipStatus)
    }

    @Test
    fun paidPurchaseBecomesAnOrderAndVip() {
        val user = signedIn()
        BillingClient.setPaidForTest(true)
        val shop = buyFirst()
        waitUntil { shop.tv_tip.text == "购买成功" }
        assertEquals("vip_month", ordersOf(user.userId).single()["skus"].asJsonArray[0].asString)
        assertEquals(1, App.db.userDao.getUser()!!.vipStatus)
        val orders = launch<BookOrderActivity>()
        waitUntil { texts(orders.rlv_order).contains("vip_month") }
    }

    @Test
    fun loadMorePagesTheOrders() {
        val user = signedIn()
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
