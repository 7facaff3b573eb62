/*
 * Passes an edit of a patient case's hospital number, with its prefix type, to the delivery
 * hospital repository and returns the repository's Completable.
 */
package app.delivery.hospital

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import io.reactivex.Completable

class EditPatientHospitalIdUseCase @Inject constructor(
    private val deliveryHospitalRepository: DeliveryHospitalRepository
) : CompletableUseCase<EditPatientHospitalIdUseCase.Input>() {

    /**
     * The whole Input goes to the repository unchanged; no checks or mapping happen here.
     */
    override fun buildUseCase(param: Input): Completable {
        return deliveryHospitalRepository.editPatientHospitalId(param)
    }

    data class Input(
        val patientCaseId: Int,
        val patientHospitalId: String,
        val patientHospitalPrefixType: PatientHospitalPrefixType
    )

}
