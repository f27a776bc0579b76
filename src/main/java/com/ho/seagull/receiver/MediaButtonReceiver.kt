/*
 * Turns a media key intent into a read-aloud command. onReceive and other callers share the
 * companion function, whose Boolean result says whether the event was handled.
 */
package com.ho.seagull.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import app.receiver.ReadAloudCoroutine
import app.service.help.ReadBookState
import app.service.help.TtsControl
import com.ho.seagull.service.BaseReadAloudService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * A media button toggles read aloud; with no book open it opens the last read one reading aloud.
 */
class MediaButtonReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        handleMediaButton(context, intent)
    }

    companion object {
        @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
        fun handleMediaButton(context: Context, intent: Intent): Boolean {
            // An intent without a key event is reported as not handled.
            val keyEvent = intent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT) ?: return false
            // Only the key press acts; the release is consumed without effect, so one press and
            // release toggles once.
            if (keyEvent.action != KeyEvent.ACTION_DOWN) return true
            when {
                // A running service is resumed or paused according to its shared pause flag.
                BaseReadAloudService.isRunning ->
                    if (BaseReadAloudService.pause) TtsControl.resumeSpeech(context) else TtsControl.pauseSpeech(context)
                // When a book is open but no service is running, this starts the service with the
                // play action.
                ReadBookState.book != null -> BaseReadAloudService.play(context)
                else -> GlobalScope.launch(Dispatchers.Main) { ReadAloudCoroutine(context).run() }
            }
            return true
        }
    }
}
