/*
 * Folds a location lookup into the flow. A success stores the location, while an error yields a
 * copy with a null location instead of failing, so check-in or check-out still proceeds.
 */
package com.dalverex.dayworkapp.presentation.home.checkinout2

import app.location.LocationState
import io.reactivex.functions.Function

internal class LocationStateMapper (
    private val it: CheckInOutPresenter.DataFlow
) :
        Function<LocationState, CheckInOutPresenter.DataFlow> {
    override fun apply(locationState: LocationState): CheckInOutPresenter.DataFlow {
        return when (locationState) {
            is LocationState.LocationSuccess -> {
                it.copy(currentLocation = locationState.location)
            }

            is LocationState.LocationError -> {
                it.copy(currentLocation = null)
            }
        }
    }

}
