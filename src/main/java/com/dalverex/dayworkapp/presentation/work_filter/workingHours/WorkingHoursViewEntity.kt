/*
 * Carries the chosen WorkHoursOption for the working-hours row and reports layout id 2;
 * workingHourType is a var so WorkingHoursViewHolder can replace it.
 */
package com.dalverex.dayworkapp.presentation.work_filter.workingHours

import app.filter.WorkHoursOption
import com.dalverex.dayworkapp.core.base.LayoutProvider

/**
 * The working-hours row of the filter screen; the choice is written back into the entity.
 */
data class WorkingHoursViewEntity(var workingHourType: WorkHoursOption) : LayoutProvider {
    override val layoutId: Int get() {
        return 2
    }
}
