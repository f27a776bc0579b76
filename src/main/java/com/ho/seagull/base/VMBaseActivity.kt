package com.ho.seagull.base

import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

abstract class VMBaseActivity<VM : ViewModel>(@LayoutRes layoutId: Int) : BaseActivity(layoutId) {

    /** The activity's view model, of the class given as the type argument. */
    @Suppress("UNCHECKED_CAST")
    open val viewModel: VM
        get() = ViewModelProvider(this)[vmClass(javaClass) as Class<VM>]
}

/** The first type argument of the nearest generic superclass, e.g. VM of VMBaseActivity<VM>. */
internal fun vmClass(cls: Class<*>): Class<*> {
    var type = cls.genericSuperclass
    while (type !is ParameterizedType) type = (type as Class<*>).genericSuperclass
    return type.actualTypeArguments[0] as Class<*>
}
