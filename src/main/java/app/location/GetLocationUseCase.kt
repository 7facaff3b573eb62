/*
 * Exposes the one-shot location lookup as a single use case: the Placeholder parameter is ignored
 * and the provider's Single of LocationState is returned unchanged.
 */
package app.location

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single

class GetLocationUseCase @Inject constructor(private val locationProvider: LocationProvider) :
    SingleUseCase<Placeholder, LocationState>() {

    override fun buildUseCase(param: Placeholder): Single<out LocationState> {
        return locationProvider.getLocation()
    }

}
