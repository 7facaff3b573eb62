/*
 * A singleton list entry that supplies the load-more row's layout id, so every list shares one
 * instance and one fixed value.
 */
package com.dalverex.dayworkapp.presentation.home.workboard.loadmore

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider

/**
 * The row after the loaded jobs while more pages remain.
 */
object LoadMoreItem : LayoutProvider {
    override val layoutId: Int
        get() = R.layout.layout_job_load_more
}
