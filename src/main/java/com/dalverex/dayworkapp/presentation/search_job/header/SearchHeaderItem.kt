/*
 * One shared marker item that makes the list show the search-job header layout.
 */
package com.dalverex.dayworkapp.presentation.search_job.header

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider

object SearchHeaderItem : LayoutProvider {
    override val layoutId: Int get() {
        return R.layout.layout_search_job_header
    }
}
