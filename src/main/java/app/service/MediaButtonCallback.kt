/*
 * Passes each media button event from the media session to MediaButtonReceiver.handleMediaButton
 * with the read-aloud service. Its result tells the session whether the event was handled.
 */
package app.service

import android.content.Intent
import android.support.v4.media.session.MediaSessionCompat
import com.ho.seagull.receiver.MediaButtonReceiver
import com.ho.seagull.service.BaseReadAloudService

class MediaButtonCallback(private val service: BaseReadAloudService) : MediaSessionCompat.Callback() {
    override fun onMediaButtonEvent(mediaButtonEvent: Intent): Boolean {
        return MediaButtonReceiver.handleMediaButton(service, mediaButtonEvent)
    }

}
