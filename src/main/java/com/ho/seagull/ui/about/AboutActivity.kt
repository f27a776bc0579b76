/*
 * Shows the about screen, filling the description text with the intro template formatted with
 * App.version.
 */
package com.ho.seagull.ui.about

import android.os.Bundle
import android.widget.TextView
import com.ho.seagull.App
import com.ho.seagull.R
import com.ho.seagull.base.BaseActivity

class AboutActivity : BaseActivity(R.layout.activity_about) {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val tvDes: TextView = findViewById(R.id.tv_des)
        tvDes.text = getString(R.string.app_intro_template, App.version)
    }
}
