/*
 * Shows one tab per channel passed in through newInstance, and swaps a matching
 * ChannelInfoFragment into the container when a tab is selected. The channel list travels as a
 * parcelable argument and is read back in onFragmentCreated. It then drives both the tabs and the
 * fragments list. Their indices line up, so a tab index picks its fragment.
 */
package com.ho.seagull.ui.channel

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.angcyo.tablayout.DslTabLayout
import com.ho.seagull.R
import com.ho.seagull.base.VMBaseFragment
import com.ho.seagull.data.model.SimpleChannel
import app.listener.TabLayoutStyleAction2

class SubChannelFragment :
    VMBaseFragment<SubChannelViewModel>(R.layout.sub_fragment_channel_cat){
    var channels:List<SimpleChannel> = listOf()
    companion object {
        // Copies channels into an ArrayList because putParcelableArrayList needs one; the key must
        // match the one read in onFragmentCreated.
        fun newInstance(channels: List<SimpleChannel>): SubChannelFragment {
            val args = Bundle()
            args.putParcelableArrayList("channels",ArrayList(channels))
            val fragment = SubChannelFragment()
            fragment.arguments = args
            return fragment
        }
    }

    val fragments= mutableListOf<Fragment>()
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // Missing arguments fall back to an empty list, leaving no tabs or child fragments.
        channels= arguments?.getParcelableArrayList<SimpleChannel>("channels") ?:listOf()
        val tabLayout=
            requireView().findViewById<DslTabLayout>(R.id.tab_side)

        tabLayout.tabIndicator.x=30

        tabLayout.tabIndicator.z=6
          tabLayout.tabIndicator.C=20
        tabLayout.tabIndicator.t=true
        tabLayout.tabIndicator.r=18

        tabLayout.configTabLayoutConfig(TabLayoutStyleAction2(tabLayout))
        // Each tab and its fragment are appended together, so the third channel gets tab index 2
        // and fragments[2].
        channels.forEach { channel->
            val tab=     layoutInflater.inflate(
                R.layout.recycler_item_sub_channel_tab,
                requireView().findViewById(R.id.tab_layout),
                false
            ) as TextView
            tab.text=channel.channelName
            requireView().findViewById<DslTabLayout>(R.id.tab_side).addView(tab)
            val fragmentArgs = Bundle()
            fragmentArgs.putLong("channelId", channel.channelId)
            val fragment = ChannelInfoFragment()
            fragment.arguments = fragmentArgs
            fragments.add(fragment)

        }

        tabLayout.configTabLayoutConfig {
            onSelectIndexChange = { tabView, selectList, reselect, _ ->
                val index=selectList.first()

                if(reselect.not()){
                    val fragment=fragments.getOrNull(index)
                    if(fragment!=null){
                        val ft = childFragmentManager.beginTransaction()
                        ft.replace(R.id.container,fragment)
                        ft.commit()
                    }
                }

            }
        }



    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
