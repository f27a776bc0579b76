/*
 * Builds, but does not show, an alert from title and message resources; okButton adds a positive
 * button labelled with the platform's OK string.
 */
package com.ho.seagull.lib.dialogs

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.lib.dialog.AlertDialogBuilder
import app.lib.dialog.AndroidAlertBuilder

fun Context.alert(
    titleResource: Int,
    messageResource: Int,
    init: (AlertDialogBuilder<AlertDialog>.() -> Unit)? = null
): AlertDialogBuilder<AlertDialog> = AndroidAlertBuilder(this).apply {
    setTitle(titleResource)
    setMessage(messageResource)
    // Runs after the title and message are set, so the block can add buttons or replace either
    // one.
    init?.invoke(this)
}

fun AlertDialogBuilder<*>.okButton(handler: (dialog: DialogInterface) -> Unit) =
    positiveButton(android.R.string.ok, handler)
