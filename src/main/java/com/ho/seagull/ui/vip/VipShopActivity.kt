/*
 * Lists the billing client's products; tapping one starts a purchase for that product's id. When
 * the purchase callback gets null, the tip shows the unpaid text. Otherwise the purchase goes to
 * VipShopViewModel.addOrder, and the orderResult LiveData then switches the tip to success or
 * failure.
 */
package com.ho.seagull.ui.vip

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ho.seagull.R
import com.ho.seagull.base.VMBaseActivity
import com.ho.seagull.data.model.PurchasePayload
import kotlinx.android.synthetic.main.activity_vip_shop.*
import stubs.billing.BillingClient

/** The VIP products of the billing service; a paid purchase becomes a book order on the server. */
class VipShopActivity : VMBaseActivity<VipShopViewModel>(R.layout.activity_vip_shop) {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        rlv_product.layoutManager = LinearLayoutManager(this)
        val adapter = ProductAdapter()
        rlv_product.adapter = adapter
        // The product list is read once, at creation.
        adapter.setList(BillingClient.products)
        // A product with a null productId is purchased with an empty string as its id.
        adapter.setOnItemClickListener { _, _, position ->
            BillingClient.purchase(adapter.data[position].productId ?: "") { purchase ->
                if (purchase == null) {
                    // No order is sent when the callback gets no purchase.
                    tv_tip.setText(R.string.pay_unpaid)
                } else {
                    viewModel.addOrder(purchase)
                }
            }
        }
        // As a LiveData, orderResult hands its last value to this observer again when the activity
        // is recreated while the view model lives on.
        viewModel.orderResult.observe(this, Observer {
            tv_tip.setText(if (it) R.string.pay_success else R.string.pay_fail)
        })
    }
}

/** A product row: its id and price. */
class ProductAdapter : BaseQuickAdapter<PurchasePayload, BaseViewHolder>(R.layout.item_name_value) {

    override fun convert(holder: BaseViewHolder, item: PurchasePayload) {
        // The price is shown exactly as the payload holds it; nothing is formatted here.
        holder.setText(R.id.tv_name, item.productId)
            .setText(R.id.tv_value, item.price)
    }
}
