/*
 * Base activity that sets the layout passed to its constructor, then calls onActivityCreated. It
 * forwards menu creation and item selection to hooks that subclasses override.
 */
package com.ho.seagull.base

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

abstract class BaseActivity(@LayoutRes private val layoutId: Int) : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        // This runs after setContentView, so the views already exist.
        onActivityCreated(savedInstanceState)
    }

    open fun onActivityCreated(savedInstanceState: Bundle?) {}

    fun setSupportToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        setupMenu(menu)
        return super.onCreateOptionsMenu(menu)
    }

    open fun setupMenu(menu: Menu) {}

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onCompatOptionsItemSelected(item)
        // The hook cannot consume the item; super still handles it afterwards.
        return super.onOptionsItemSelected(item)
    }

    open fun onCompatOptionsItemSelected(item: MenuItem) {}
}
