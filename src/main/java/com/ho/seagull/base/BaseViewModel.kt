/*
 * execute does the work, and launch, launchRequest and submit only forward to it. Each returns a
 * Deferred that can be awaited for true or false. The block is cancelled when the view model is
 * cleared.
 */
package com.ho.seagull.base

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * Runs its blocks on the main thread in the view model's scope; an Exception goes to the error
 * callback and the result is false.
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    val context: Context
        get() = getApplication()

    fun execute(
        block: suspend CoroutineScope.() -> Unit,
        error: (suspend (Exception) -> Unit)? = null,
        showLoading: Boolean = true
    ): Deferred<Boolean> = viewModelScope.async {
        try {
            block()
            // This is reached only when block finishes without throwing.
            true
        } catch (e: Exception) {
            // With no handler, the exception is dropped and only the false result remains.
            error?.invoke(e)
            false
        }
    }

    /**
     * showLoading keeps its default of true.
     */
    fun launch(
        block: suspend CoroutineScope.() -> Unit,
        onError: (suspend (Exception) -> Unit)? = null
    ) = execute(block, onError)

    fun launchRequest(
        block: suspend CoroutineScope.() -> Unit,
        error: (suspend (Exception) -> Unit)? = null,
        showLoading: Boolean = true
    ) = execute(block, error, showLoading)

    fun submit(
        block: suspend CoroutineScope.() -> Unit,
        error: (suspend (Exception) -> Unit)? = null
    ) = execute(block, error)
}
