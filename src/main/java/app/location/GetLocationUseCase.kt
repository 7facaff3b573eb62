package app.location

import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import i.a.y

class GetLocationUseCase constructor(private val locationProvider: LocationProvider) :
    SingleUseCase<Placeholder, LocationState>() {

    /**
     * The Placeholder parameter is ignored; each subscription starts a fresh lookup.
     */
    override fun createSingle(param: Placeholder): y<out LocationState> {
        return locationProvider.getLocation()
    }

}
