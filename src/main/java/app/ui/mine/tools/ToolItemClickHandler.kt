/*
 * Routes a tap on a tool list item to an action chosen by the tapped item's id; the class is
 * itself a function matching the type ItemClickAdapterListener wraps. Ids 1, 2, 4, 5 and 6 start
 * activities from the hosting fragment's activity, id 3 shows an appraise dialog, and any other id
 * does nothing.
 */
package app.ui.mine.tools

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ho.seagull.data.model.Tools
import com.ho.seagull.ui.about.AboutActivity
import com.ho.seagull.ui.feedback.FeedBackActivity
import com.ho.seagull.ui.main.my.MineFragment
import com.ho.seagull.ui.order.BookOrderActivity
import com.ho.seagull.ui.record.ReadRecordActivity
import com.ho.seagull.ui.rule.PrivacyActivity
import app.session.UserSession
import app.ui.widget.dialog.AppraiseDialog
import common.launcher.ActivityLauncher
import common.util.openAppraisePage

class ToolItemClickHandler(private val fragment: MineFragment) : (BaseQuickAdapter<*, *>, View, Int) -> Unit {

    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes every adapter element is a Tools item, and the position must index the
        // adapter's data; otherwise this throws.
        val data = adapter.data[position] as Tools
        when (data.id) {
            1 -> {
                // order
                if (UserSession.user == null) {
                    // With no signed-in user the order tap is ignored silently.
                    return
                }

                ActivityLauncher.start(fragment.requireActivity(), BookOrderActivity::class.java)
            }
            2 -> {
                // read record
                ActivityLauncher.start(
                        fragment.requireActivity(),
                        ReadRecordActivity::class.java
                )
            }
            3 -> {
                val appraiseDialog = AppraiseDialog(fragment.requireActivity())

                // The listener calls openAppraisePage with the fragment's context and then
                // dismisses the dialog; it is attached before the dialog is shown.
                appraiseDialog.appraiseDialog(View.OnClickListener {
                    openAppraisePage(fragment.requireContext())
                    appraiseDialog.dismiss()
                })
                appraiseDialog.show()
            }
            4 -> {
                ActivityLauncher.start(fragment.requireActivity(), FeedBackActivity::class.java)
            }
            5 -> {
                // policy
                ActivityLauncher.start(fragment.requireActivity(), PrivacyActivity::class.java, "type" to 1)
            }
            6 -> {
                ActivityLauncher.start(fragment.requireActivity(), AboutActivity::class.java)
            }
        }
    }
}
