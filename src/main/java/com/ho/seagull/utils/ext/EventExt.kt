package com.ho.seagull.utils.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus

/** Observes the LiveEventBus event [key] for as long as this owner lives. */
inline fun <reified T> LifecycleOwner.observeEvent(key: String, noinline observer: (T) -> Unit) {
    LiveEventBus.get(key, T::class.java).observe(this, Observer(observer))
}
