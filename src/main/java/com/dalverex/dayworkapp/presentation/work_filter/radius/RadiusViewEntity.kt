/*
 * Holds the filter's search radius in metres and reports layout id 4, matching RadiusAdapter.
 */
package com.dalverex.dayworkapp.presentation.work_filter.radius

import com.dalverex.dayworkapp.core.base.LayoutProvider

/**
 * The radius row, shown only with a preferred location; the chosen radius is written back here.
 */
data class RadiusViewEntity(var radiusInMetre: Int) : LayoutProvider {
    override val layoutId: Int get() {
        return 4
    }
}
