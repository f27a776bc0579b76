/*
 * A RecyclerView item divider for lists laid out vertically.
 */
package com.ho.seagull.ui.widget

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

class VerticalDivider(context: Context) : DividerItemDecoration(context, VERTICAL)
