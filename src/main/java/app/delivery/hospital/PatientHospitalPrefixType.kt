/*
 * Kinds of patient hospital number; each object has a numeric code and a display label.
 */
package app.delivery.hospital

sealed class PatientHospitalPrefixType(val code: Int, val label: String) {

    /**
     * Code 0 with label "??" covers a number whose kind is unknown.
     */
    object UnknownPrefixType : PatientHospitalPrefixType(0, "??")
    object HnPrefixType : PatientHospitalPrefixType(1, "HN")
    object AnPrefixType : PatientHospitalPrefixType(2, "AN")
    object VnPrefixType : PatientHospitalPrefixType(3, "VN")

}
