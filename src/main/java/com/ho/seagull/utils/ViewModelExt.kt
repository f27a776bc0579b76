/*
 * Both helpers scope the view model to the receiver itself, so a fragment gets its own instance
 * rather than its activity's.
 */
package com.ho.seagull.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

fun <VM : ViewModel> AppCompatActivity.getViewModel(clazz: Class<VM>): VM =
    ViewModelProvider(this)[clazz]

fun <VM : ViewModel> Fragment.getViewModel(clazz: Class<VM>): VM =
    ViewModelProvider(this)[clazz]
