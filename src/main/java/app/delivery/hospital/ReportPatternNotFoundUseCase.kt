/*
 * Sends a raw string that matched no pattern to the repository and returns the repository's
 * Completable unchanged.
 */
package app.delivery.hospital

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import io.reactivex.Completable

class ReportPatternNotFoundUseCase @Inject constructor(
    private val deliveryHospitalRepository: DeliveryHospitalRepository
) : CompletableUseCase<String>() {

    override fun buildUseCase(param: String): Completable {
        return deliveryHospitalRepository.reportPatternNotFound(param)
    }

}
