/*
 * One hospital-number rule: regex, prefix type, and the digitLength matches are ranked by.
 */
package app.delivery.hospital

data class HospitalNumberConfigEntity(
    val patientHospitalPrefixType: PatientHospitalPrefixType,
    val regex: String,
    val digitLength: Int
)
