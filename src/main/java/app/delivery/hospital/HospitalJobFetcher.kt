/*
 * Use case that fetches the current hospital delivery job by handing back the repository's Single
 * unchanged; the Placeholder parameter is never read.
 */
package app.delivery.hospital

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single

class HospitalJobFetcher @Inject constructor(
    private val deliveryHospitalRepository: DeliveryHospitalRepository
) : SingleUseCase<Placeholder, DeliveryHospitalJobEntity>() {
    override fun buildUseCase(param: Placeholder): Single<out DeliveryHospitalJobEntity> {
        return deliveryHospitalRepository.getJob()
    }
}
