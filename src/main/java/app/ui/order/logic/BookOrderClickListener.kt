/*
 * Reloads the order list through the activity whenever the attached view is clicked.
 */
package app.ui.order.logic

import android.view.View
import com.ho.seagull.ui.order.BookOrderActivity

internal class BookOrderClickListener(private val activity: BookOrderActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.loadOrders()
    }
}
