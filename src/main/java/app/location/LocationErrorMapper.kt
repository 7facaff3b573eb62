package app.location

import i.a.g0.j_2

/**
 * Turns any upstream failure into a LocationError value, so callers get an error state instead of
 * a failed stream.
 */
object LocationErrorMapper : j_2<Throwable, LocationState> {
    override fun apply(t: Throwable): LocationState {
        return LocationState.LocationError(t.message)
    }
}
