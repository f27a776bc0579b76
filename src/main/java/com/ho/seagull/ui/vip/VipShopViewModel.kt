/*
 * Turns a paid purchase into a server order. addOrder copies the purchase's order id, token,
 * signature, skus and other fields, together with the session user's id, into a PurchaseReq and
 * sends it through AddBookOrderContinuation. If a user is logged in, it then queries that user
 * from the server, stores the reply and reloads the session from the database. orderResult turns
 * true after these steps, or false from the second block.
 */
package com.ho.seagull.ui.vip

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.network.repository.AddBookOrderContinuation
import app.network.repository.BookRepository
import app.session.UserSession
import com.ho.seagull.App
import com.ho.seagull.base.BaseViewModel
import com.ho.seagull.data.model.PurchaseReq
import com.ho.seagull.data.model.UserQueryReq
import stubs.billing.Purchase

class VipShopViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Lazily created, so the first order builds the repository.
     */
    val repository = lazy { BookRepository() }
    val orderResult = MutableLiveData<Boolean>()

    /** Sends a paid purchase as the logged-in user's order, then stores the user the server holds now. */
    fun addOrder(purchase: Purchase) {
        // The user is read once, before the work starts, so the order and the refresh use the same
        // user.
        val user = UserSession.user
        execute({
            // With no user logged in, userId is null and the order is still sent.
            AddBookOrderContinuation(
                PurchaseReq(
                    user?.userId, purchase.orderId, purchase.originalJson, purchase.packageName,
                    purchase.purchaseState, purchase.purchaseTime, purchase.purchaseToken,
                    purchase.signature, purchase.skus, purchase.developerPayload
                )
            )()
            // Without a user the refresh is skipped, but the order still counts as a success.
            if (user != null) {
                App.db.userDao.saveUser(repository.value.queryUser(UserQueryReq(user.userId, user.idToken)).user)
                // The session is reloaded from the database rather than from the reply, so it
                // holds what was just stored.
                UserSession.user = App.db.userDao.getUser()
            }
            // This is reached only after the order and any refresh; if either one throws, the
            // second block sets false instead.
            orderResult.value = true
        }, { orderResult.value = false })
    }
}
