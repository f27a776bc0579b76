/*
 * Base fragment whose layout is inflated by the Fragment constructor, with onFragmentCreated
 * called once the view exists. It is also a main-thread coroutine scope that lasts until
 * onDestroy. Its menu goes on a toolbar it is given, not on the activity's options menu.
 */
package com.ho.seagull.base

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId),
    CoroutineScope by MainScope() {

    val menuInflater: MenuInflater
        get() = requireActivity().menuInflater

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onFragmentCreated(view, savedInstanceState)
    }

    open fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {}

    open fun initObservers() {}

    /** Puts this fragment's menu on the given toolbar. */
    fun setSupportToolbar(toolbar: Toolbar) {
        // Clearing first stops repeated calls from adding the items twice.
        toolbar.menu.clear()
        setupMenu(toolbar.menu)
        toolbar.setOnMenuItemClickListener {
            onCompatOptionsItemSelected(it)
            // Every click counts as handled, whatever the hook does.
            true
        }
    }

    open fun setupMenu(menu: Menu) {}

    open fun onCompatOptionsItemSelected(item: MenuItem) {}

    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
