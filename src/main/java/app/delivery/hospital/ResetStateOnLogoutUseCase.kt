/*
 * Exposes the repository's logout reset as a Completable use case. The Placeholder argument is
 * unused, and all the reset work happens in resetStateWhenLogout.
 */
package app.delivery.hospital

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import io.reactivex.Completable

class ResetStateOnLogoutUseCase @Inject constructor(private val deliveryHospitalRepository: DeliveryHospitalRepository) :
    CompletableUseCase<Placeholder>() {
    override fun buildUseCase(param: Placeholder): Completable {
        return deliveryHospitalRepository.resetStateWhenLogout()
    }

}
