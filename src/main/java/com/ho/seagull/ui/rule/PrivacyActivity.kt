package com.ho.seagull.ui.rule

import android.os.Bundle
import com.ho.seagull.R
import com.ho.seagull.base.BaseActivity
import kotlinx.android.synthetic.main.activity_privacy.*

class PrivacyActivity : BaseActivity(R.layout.activity_privacy) {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // type 1 is the privacy policy, any other the user agreement
        val type = intent.getIntExtra("type", 0)
        tv_content.setText(if (type == 1) R.string.privacy_policy else R.string.user_agreement)
    }
}
