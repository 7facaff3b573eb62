/*
 * Opens the map screen from a branch detail view's map menu item, preferring the outside-work
 * location and falling back to the branch location; the normal menu item only logs.
 */
package com.dalverex.dayworkapp.presentation.work_detail.factory

import app.filter.LocationEntity
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.widget.BranchDetailView
import com.dalverex.dayworkapp.presentation.maps.ViewMapsActivity

class MapOpenListener internal constructor(private val viewEntity: BranchDetailView.ViewEntity,
                              private val fragment: WorkRegisterFragment) : BranchDetailView.MenuClickListener {

    override fun onMapMenuClick() {
        // An outside-work location is wrapped with the same label string for both text arguments;
        // if it and the branch location are both null, no map opens.
        val locationEntity = viewEntity.outsideWorkLocation?.run {
            LocationEntity(lat,
                lng,
                fragment.getString(R.string.label_outside_work_location),
                fragment.getString(R.string.label_outside_work_location)
            )
        } ?: viewEntity.branchLocationEntity
        locationEntity?.let {
            ViewMapsActivity.start(fragment.requireActivity(), it)
        }
    }

    override fun onNormalMenuClick() {
        timber.log.Timber.d("Menu item shouldn't be found here!")
    }
}
