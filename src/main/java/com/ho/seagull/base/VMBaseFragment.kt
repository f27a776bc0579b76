package com.ho.seagull.base

import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

abstract class VMBaseFragment<VM : ViewModel>(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {

    /** The fragment's own view model, of the class given as the type argument. */
    @Suppress("UNCHECKED_CAST")
    open val viewModel: VM
        get() = ViewModelProvider(this)[vmClass(javaClass) as Class<VM>]
}
