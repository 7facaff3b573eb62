/*
 * Passes the repository's patient case list straight through. The Placeholder parameter is
 * ignored, so any filtering or caching belongs to the repository.
 */
package app.delivery.hospital

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single

/**
 * 取得病例列表
 */
class PatientCaseListUseCase @Inject constructor(private val deliveryHospitalRepository: DeliveryHospitalRepository) :
    SingleUseCase<Placeholder, List<PatientCaseEntity>>() {

    override fun buildUseCase(
        param: Placeholder
    ): Single<out List<PatientCaseEntity>> {
        return deliveryHospitalRepository.getPatientCases()
    }
}
