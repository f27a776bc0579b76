/*
 * play loads the current chapter's cached text, keeps its non-blank lines and queues them to
 * TextToSpeech from nowSpeak onward. onStart records each utterance's index, so pause can stop the
 * engine and resume can re-queue from the paragraph last started.
 */
package com.ho.seagull.service

import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import app.help.BookCacheKeys
import app.service.help.ReadBookState
import app.utils.ext.getPrefInt
import com.ho.seagull.App

/**
 * Speaks the open chapter's cached text, a paragraph per utterance (its index as id).
 */
class TTSReadAloudService : BaseReadAloudService(), TextToSpeech.OnInitListener {

    private var tts: TextToSpeech? = null
    /**
     * Stays false if the engine fails to start, so speak never queues anything.
     */
    private var ttsInitFinish = false
    private var paragraphs = listOf<String>()
    /**
     * Written in the utterance listener's callbacks, which may run off the main thread.
     */
    @Volatile
    private var nowSpeak = 0

    override fun onCreate() {
        super.onCreate()
        tts = TextToSpeech(this, this)
    }

    override fun onInit(status: Int) {
        if (status != TextToSpeech.SUCCESS) return
        tts?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String) {
                nowSpeak = utteranceId.toInt()
            }

            override fun onDone(utteranceId: String) {}

            @Deprecated("Deprecated in Java")
            override fun onError(utteranceId: String) {}
        })
        ttsInitFinish = true
        // Applies the saved rate; if play ran before the engine was ready, speaking starts now.
        upSpeechRate()
    }

    override fun play() {
        val book = ReadBookState.book ?: return
        val chapter = App.db.chapterDao.getChapter(book.bookId, ReadBookState.durChapterIndex) ?: return
        // A missing book, chapter or cached text returns early and leaves the old paragraphs and
        // position as they were.
        paragraphs = BookCacheKeys.getContent(book, chapter)?.lines()?.filter { it.isNotBlank() } ?: return
        nowSpeak = 0
        speak()
    }

    private fun speak() {
        if (!ttsInitFinish || pause) return
        // Clears the engine's queue first, so re-queuing from nowSpeak does not repeat paragraphs.
        tts?.stop()
        for (i in nowSpeak until paragraphs.size) {
            tts?.speak(paragraphs[i], TextToSpeech.QUEUE_ADD, null, i.toString())
        }
    }

    override fun pauseReadAloud() {
        tts?.stop()
    }

    override fun resumeReadAloud() = speak()

    override fun upSpeechRate() {
        // The preference holds tenths: 10 gives rate 1.0 and 15 gives 1.5. speak then re-queues,
        // so the new rate applies at once.
        tts?.setSpeechRate(getPrefInt("ttsSpeechRate", 10) / 10f)
        speak()
    }

    override fun onDestroy() {
        super.onDestroy()
        tts?.stop()
        tts?.shutdown()
    }
}
