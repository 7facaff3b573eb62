/*
 * Hospital record with its enabled case features and the number configs PatientNumberMatcher
 * takes.
 */
package app.delivery.hospital

data class HospitalEntity(
    val hospitalId: Int,
    val hospitalName: String,
    val hospitalLogoImageUri: String?,
    val hospitalAddress: String?,
    val features: List<CaseFeature>,
    val configs: Set<HospitalNumberConfigEntity>
)
