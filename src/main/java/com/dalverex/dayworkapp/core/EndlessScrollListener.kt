/*
 * A scroll listener that asks subclasses to load more items when a downward scroll nears the end
 * of a linear list.
 */
package com.dalverex.dayworkapp.core

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {
    private var visibleThreshold: Int = 5

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        // Check scroll down
        if (dy > 0) {
            val totalItemCount = layoutManager.itemCount
            val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()

            // With 20 items and the first visible item at position 16, 16 + 5 = 21 > 20, so
            // onLoadMore runs. It runs again on each later downward scroll event while the check
            // holds.
            if (pastVisibleItems + visibleThreshold > totalItemCount) {
                onLoadMore()
            }
        }
    }

    abstract fun onLoadMore()
}
