/*
 * Handles a banner tap by opening the book info page with the banner's book id and channel id as
 * strings, using the adapter's context.
 */
package app.home.pick.listeners

import android.view.View
import com.ho.seagull.data.model.HomeBanner
import com.ho.seagull.ui.info.BookInfoActivity
import com.ho.seagull.ui.main.mail.pick.BannerImageAdapter

class BannerClick(private val adapter: BannerImageAdapter, private val homeBanner: HomeBanner?) : (View) -> Unit {
    override fun invoke(view: View) {
        // Only book banner types open the book info page
        when(homeBanner?.type) {
            // A null banner gives a null type, so it falls through to the empty else branch.
            0, 12, 13, 14 -> {
                BookInfoActivity.start(adapter.context, homeBanner?.bookId.toString(), homeBanner?.bookChannelId.toString())
            }
            else -> {

            }
        }
    }
}
