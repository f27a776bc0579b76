package com.ho.seagull.ui.widget.dynamic

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Pull-to-refresh container: a SwipeRefreshLayout whose listener type is named here. */
class RefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    interface OnRefreshListener : SwipeRefreshLayout.OnRefreshListener
}
