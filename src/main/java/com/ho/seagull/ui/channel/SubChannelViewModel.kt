/*
 * ViewModel of SubChannelFragment; its BookRepository is created lazily on first access.
 */
package com.ho.seagull.ui.channel

import android.app.Application
import app.network.repository.BookRepository
import com.ho.seagull.base.BaseViewModel

class SubChannelViewModel(application: Application) : BaseViewModel(application) {
    val  repository by lazy {
        BookRepository()}


}
