/*
 * Wraps an optional LocationEntity and reports layout id 3, matching WorkLocationAdapter.
 * Parcelize generates the parcel code, so LocationEntity must be a type that Parcelize can write.
 */
package com.dalverex.dayworkapp.presentation.work_filter.workLocation

import android.os.Parcelable
import app.filter.LocationEntity
import com.dalverex.dayworkapp.core.base.LayoutProvider
import kotlinx.parcelize.Parcelize

/**
 * The preferred-location row; it travels to SearchPlaceActivity and back as a parcel.
 */
@Parcelize
data class WorkLocationViewEntity(val locationEntity: LocationEntity?) : LayoutProvider, Parcelable {
    override val layoutId: Int get() {
        return 3
    }
}
