/*
 * Adapts a plain lambda to SwipeRefreshLayout, running it on each refresh gesture.
 */
package com.dalverex.dayworkapp.presentation.otp_manage

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class RefreshListener(private val action: () -> Unit) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        action()
    }
}
