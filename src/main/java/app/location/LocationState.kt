package app.location

import app.filter.LocationEntity

/**
 * Every location lookup resolves to exactly one of these two states.
 */
sealed class LocationState {
    class LocationSuccess(val location: LocationEntity) : LocationState()
    class LocationError(val message: String?) : LocationState()
}
