/*
 * Keeps read-aloud state in companion flags that can be read without binding. isRunning is true
 * from onCreate to onDestroy, and pause follows the last play, pause or resume action. Subclasses
 * do the speaking through the four abstract hooks.
 */
package com.ho.seagull.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.support.v4.media.session.MediaSessionCompat
import app.service.MediaButtonCallback
import app.service.help.TtsControl

/**
 * Reads the open chapter aloud; actions play, pause, resume, stop, upTtsSpeechRate. Media buttons
 * reach it through a media session.
 */
abstract class BaseReadAloudService : Service() {

    private lateinit var mediaSession: MediaSessionCompat

    override fun onCreate() {
        super.onCreate()
        isRunning = true
        mediaSession = MediaSessionCompat(this, "readAloud")
        mediaSession.setCallback(MediaButtonCallback(this))
        // The session must be active for media buttons to be routed to MediaButtonCallback.
        mediaSession.isActive = true
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            "play" -> {
                // Each flag is set before its hook runs, so a subclass that checks pause sees the
                // new state.
                pause = false
                play()
            }
            "pause" -> {
                pause = true
                pauseReadAloud()
            }
            "resume" -> {
                pause = false
                resumeReadAloud()
            }
            "upTtsSpeechRate" -> upSpeechRate()
            "stop" -> stopSelf()
        }
        // Returns the base Service result; a sticky restart would arrive with a null intent, which
        // matches no action.
        return super.onStartCommand(intent, flags, startId)
    }

    abstract fun play()
    abstract fun pauseReadAloud()
    abstract fun resumeReadAloud()
    abstract fun upSpeechRate()

    override fun onDestroy() {
        super.onDestroy()
        isRunning = false
        // Reset so that a later service instance does not start paused.
        pause = false
        mediaSession.release()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        var isRunning = false
        var pause = false

        /**
         * Starts whichever class TtsControl.ttsServiceClass names, and creates the service if it
         * is not already running.
         */
        fun play(context: Context) {
            context.startService(Intent(context, TtsControl.ttsServiceClass).setAction("play"))
        }
    }
}
