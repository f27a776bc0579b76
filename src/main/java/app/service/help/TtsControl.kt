/*
 * Sends pause, resume, stop and speech-rate commands to a read-aloud service class as Intent
 * actions through startService. The target class is picked once at init from the stored
 * speakEngine setting. Each command is skipped when BaseReadAloudService.isRunning is false, so
 * these calls only steer a session already in progress.
 */
package app.service.help

import android.content.Context
import android.content.Intent
import app.utils.readLong
import com.ho.seagull.App
import com.ho.seagull.service.BaseReadAloudService
import com.ho.seagull.service.TTSReadAloudService

object TtsControl {

    var ttsServiceClass: Class<*>

    /**
     * This runs once, on first use of the object, so a later change to speakEngine does not change
     * the target class.
     */
    init {
        if (readLong(App.INSTANCE, "speakEngine")> 0){
            ttsServiceClass = TTSReadAloudService::class.java
        } else {
            ttsServiceClass = TTSReadAloudService::class.java
        }
    }

    fun pauseSpeech(context: Context) {
            if (BaseReadAloudService.isRunning) {
                val intent = Intent(context, ttsServiceClass)
                intent.action = "pause"
                context.startService(intent)
            }
    }

    fun resumeSpeech(context: Context) {
            if (BaseReadAloudService.isRunning) {
                val intent = Intent(context, ttsServiceClass)
                intent.action = "resume"
                context.startService(intent)
            }
    }

    fun stopSpeech(context: Context) {
            if (BaseReadAloudService.isRunning) {
                val intent = Intent(context, ttsServiceClass)
                intent.action = "stop"
                context.startService(intent)
            }
    }

    /**
     * The intent has only its action and no rate value, so the service must read the new rate
     * itself.
     */
    fun sendSpeechRateUpdate(context: Context) {
            if (BaseReadAloudService.isRunning) {
                val intent = Intent(context, ttsServiceClass)
                intent.action = "upTtsSpeechRate"
                context.startService(intent)
            }
    }
}
