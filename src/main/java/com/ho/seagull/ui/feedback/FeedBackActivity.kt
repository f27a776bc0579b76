/*
 * Lets the user type feedback and send it through FeedBackViewModel, then closes the screen once a
 * success result arrives. The button handler checks the input and calls submitFeedback, while an
 * observer set up at creation reacts to submitResult.
 */
package com.ho.seagull.ui.feedback

import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.Observer
import com.ho.seagull.R
import com.ho.seagull.base.VMBaseActivity
import com.ho.seagull.utils.getViewModel
import kotlinx.android.synthetic.main.activity_feed_back.*

class FeedBackActivity : VMBaseActivity<FeedBackViewModel>(R.layout.activity_feed_back) {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        button_report.setOnClickListener {
            val content = et_feed.text.toString()
            // Input made only of whitespace counts as empty, so "   " shows a toast and sends
            // nothing.
            if (TextUtils.isEmpty(content.trim())) {
                Toast.makeText(this, getString(R.string.feedback_not_empty), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            getViewModel(FeedBackViewModel::class.java).submitFeedback(content.trim())
        }

        getViewModel(FeedBackViewModel::class.java).submitResult.observe(this, Observer {
            // Only a true result closes the screen; false leaves it open with no message.
            if (it) {
                Toast.makeText(this, getString(R.string.feedback_success), Toast.LENGTH_SHORT).show()
                finish()
            }
        })
    }

}
