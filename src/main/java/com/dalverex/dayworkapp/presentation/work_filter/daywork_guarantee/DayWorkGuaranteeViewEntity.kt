/*
 * Holds a mutable guaranteed flag that the checkbox row edits in place; its layout id -1 matches
 * its adapter.
 */
package com.dalverex.dayworkapp.presentation.work_filter.daywork_guarantee

import com.dalverex.dayworkapp.core.base.LayoutProvider

class DayWorkGuaranteeViewEntity(var guaranteed: Boolean) : LayoutProvider {
    override val layoutId: Int get() {
        return -1
    }
}
