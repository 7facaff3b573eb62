/*
 * Turns any error into a LocationError state that carries the throwable's message, which may be
 * null.
 */
package app.location

import io.reactivex.functions.Function

object LocationErrorMapper : Function<Throwable, LocationState> {
    override fun apply(t: Throwable): LocationState {
        return LocationState.LocationError(t.message)
    }
}
