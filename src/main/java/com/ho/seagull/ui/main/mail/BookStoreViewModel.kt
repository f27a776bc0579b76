/*
 * Empty view model for the book store screen; adds nothing to BaseViewModel.
 */
package com.ho.seagull.ui.main.mail

import android.app.Application
import com.ho.seagull.base.BaseViewModel

class BookStoreViewModel(application: Application) : BaseViewModel(application)
