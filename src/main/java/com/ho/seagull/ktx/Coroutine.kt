package com.ho.seagull.ktx

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Runs [block] on the main thread once the task has finished without an error. */
fun Deferred<Boolean>.onSuccess(block: suspend () -> Unit): Deferred<Boolean> = also {
    CoroutineScope(Dispatchers.Main).launch { if (await()) block() }
}
