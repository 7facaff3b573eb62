/*
 * Contract for a one-shot location lookup that reports its outcome as a LocationState.
 */
package app.location

import io.reactivex.Single

interface LocationProvider {
    fun getLocation(): Single<LocationState>
}
