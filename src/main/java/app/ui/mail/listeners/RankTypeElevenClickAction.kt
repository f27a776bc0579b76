package app.ui.mail.listeners

import android.view.View
import com.ho.seagull.ui.rank.RankActivity
import org.jetbrains.anko.internals.AnkoInternals

class RankTypeElevenClickAction(
    private val itemView: View
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Starts RankActivity from itemView's context with extras rankType 11 and homeType 2.
        AnkoInternals.internalStartActivity(
            itemView.context,
            RankActivity::class.java,
            arrayOf("rankType" to 11, "homeType" to 2)
        )
    }
}
