/*
 * Lets a plain no-argument lambda serve as SwipeRefreshLayout's refresh listener, calling it on
 * every pull-to-refresh.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class RefreshListenerAdapter(private val callback: () -> Unit) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        callback.invoke()
    }
}
