package app.location

import i.a.y

interface LocationProvider {
    /**
     * Implementations report failures as LocationError instead of failing the stream.
     */
    fun getLocation(): y<LocationState>
}
