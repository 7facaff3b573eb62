/*
 * Data for one patient transport case: the route between departments, the expected times, the
 * cradle numbers, the state, the case type, the display colours and an optional escort case.
 */
package app.delivery.hospital

/**
 * Most fields are nullable, but the prefix type, state, case type, stretcherType and both colours
 * are always present.
 */
data class PatientCaseEntity(
    val patientCaseId: Int,
    val patientQueueId: String?,
    val patientHospitalId: String?,
    val patientHospitalPrefixType: PatientHospitalPrefixType,
    val patientName: String?,
    val departureDepName: String?,
    val expectedDepartureRFC3339Time: String?,
    val arrivalDepName: String?,
    val expectedArrivalRFC3339Time: String?,
    val sourceCradleNumber: String?,
    val destinationCradleNumber: String?,
    val equipments: String?,
    val message: String?,
    val ratingPoint: Int?,
    val state: PatientState,
    val doneAtEpoch: Int?,
    val patientCaseType: PatientCaseTypeEntity,
    val stretcherType: String,
    val caseTextColor: Int,
    val caseBackgroundColor: Int,
    val escortCase: EscortPatientCaseEntity?,
    val createdDepName: String?
)
