/*
 * Builds the personal page: two four-column tool grids filled from the view model's lists, click
 * listeners on the login, VIP and settings views, and a header that switches between logged-in and
 * logged-out layouts. User data arrives from login and logout activity results, from the
 * userLiveData observer, and from refreshUser on every resume. updateUserInfo redraws the header
 * and VIP badge from either a user or null.
 */
package com.ho.seagull.ui.main.my

import app.ui.mine.tools.MineClickListener
import app.ui.mine.tools.ItemClickAdapterListener
import app.ui.mine.tools.ToolItemClickHandler
import app.ui.mine.tools.UserChangeObserver
import app.ui.mine.tools.updateUserRemoteCoroutine
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.ho.seagull.App
import com.ho.seagull.R
import com.ho.seagull.base.VMBaseFragment
import com.ho.seagull.data.db.entity.User
import com.ho.seagull.utils.getCompatColor
import com.ho.seagull.utils.setPaddingTop
import com.ho.seagull.utils.statusBarHeight
import com.ho.seagull.image.ImageLoader
import com.ho.seagull.lib.ATH
import com.ho.seagull.ui.widget.image.CoverImageView
import com.ho.seagull.utils.DateFormatUtil
import kotlinx.android.synthetic.main.fragment_mine.*

class MineFragment : VMBaseFragment<MineViewModel>(R.layout.fragment_mine) {
    override val viewModel by viewModels<MineViewModel>()

    lateinit var toolsAdapter: ToolsAdapter
    lateinit var settingToolsAdapter: ToolsAdapter

    // onActivityResult tells login results from logout results by these two request codes.
    @JvmField val requestLogin = 0x1b1
    @JvmField val requestLogout = 0x1b2

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK change nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == requestLogin) {
                val user = data?.getSerializableExtra("user") as User
                // The user is stored through userDao before the header is redrawn, and refreshUser
                // later reads the user back from the same dao.
                App.db.userDao
                    .saveUser(user)
                updateUserInfo(user)
            } else if (requestCode == requestLogout) {
                updateUserInfo(null)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume reloads the user from the database and republishes it on userLiveData.
        viewModel.refreshUser()
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        ATH.applyEdgeEffectColor(rlv_tools)
        ATH.applyEdgeEffectColor(rlv_tools_2)
        cons_setting.setPaddingTop(requireContext().statusBarHeight())
        // Both grids use four columns, so five main tools fill one row and one cell of the next.
        rlv_tools.layoutManager = GridLayoutManager(activity, 4)
        toolsAdapter = ToolsAdapter()
        rlv_tools.adapter = toolsAdapter
        rlv_tools_2.layoutManager = GridLayoutManager(activity, 4)
        settingToolsAdapter = ToolsAdapter()
        rlv_tools_2.adapter = settingToolsAdapter
        toolsAdapter.setList(viewModel.mainTools)
        settingToolsAdapter.setList(viewModel.settingTools)
        // All four views share one listener class and are told apart by the index 0 to 3.
        tv_button.setOnClickListener(MineClickListener(0, this))
        cl_vip.setOnClickListener(MineClickListener(1, this))
        tv_buy_vip.setOnClickListener(MineClickListener(2, this))
        iv_setting.setOnClickListener(MineClickListener(3, this))

        // 功能item事件
        val handler = ToolItemClickHandler(this)
        // Both grids share one handler, which works because the tool ids in the two lists never
        // repeat.
        toolsAdapter.setOnItemClickListener(ItemClickAdapterListener(handler))
        settingToolsAdapter.setOnItemClickListener(ItemClickAdapterListener(handler))

        // This drops any observer registered with the fragment itself as owner, and the new one is
        // tied to the view lifecycle.
        viewModel.userLiveData.removeObservers(this)
        viewModel.userLiveData.observe(viewLifecycleOwner, UserChangeObserver(this))
        viewModel.execute({ updateUserRemoteCoroutine(viewModel) })
    }

    // A null user means logged out; only then is the login button tv_button shown.
    fun updateUserInfo(user: User?) {
        if (user != null) {
            tv_button.visibility = View.GONE
            tv_welcome.visibility = View.GONE

            tv_name.visibility = View.VISIBLE
            iv_head.visibility = View.VISIBLE
            tv_des.visibility = View.VISIBLE

            tv_name.text = user.nickName
            tv_des.text = "ID:${user.userId}"

            ImageLoader.load(requireContext(), user.headImageUrl)
                .placeholder(CoverImageView.defaultDrawable)
                .error(CoverImageView.defaultDrawable)
                .into(iv_head)
        } else {
            tv_button.visibility = View.VISIBLE
            tv_welcome.visibility = View.VISIBLE
            tv_name.visibility = View.GONE
            tv_des.visibility = View.GONE
        }

        // VIP needs vipStatus 1 and a time strictly inside the window; with start 1000 and end
        // 5000, a time of 3000 counts, while 5000 does not.
        val currentTS = System.currentTimeMillis()
        val isVip = user != null
                && user.vipStatus == 1
                && currentTS > user.vipStartTime!!
                && currentTS < user.vipEndTime!!
        if (isVip) {
            iv_vip.imageTintList =
                ColorStateList.valueOf(getCompatColor(R.color.colorPrimary))
            tv_buy_vip.text = getString(R.string.my_change_vip)
            // The end date is shown as year-month-day.
            tv_vip_end.text = DateFormatUtil.formatDate(user?.vipEndTime!!, "yyyy-MM-dd")
        } else {
            iv_vip.imageTintList =
                ColorStateList.valueOf(getCompatColor(R.color.color_666666))
            tv_buy_vip.text = getString(R.string.buy_vip)
            // Without VIP the end-date text is cleared.
            tv_vip_end.text = ""
        }
    }

    companion object {
        const val defaultFlag = 0
    }
}
