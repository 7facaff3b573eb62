/*
 * Holds the display-ready fields of one patient case and supplies its list item layout through
 * LayoutProvider. Its patientHospitalCode joins a label chosen by prefix type with the hospital
 * identifier.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital.patientcase

import app.delivery.hospital.EscortPatientCaseEntity
import app.delivery.hospital.PatientHospitalPrefixType
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider

/**
 * Patient case item model for UI display
 */
data class PatientCaseItem(
    val patientCaseId: Int,
    val patientQueueId: String,
    val patientHospitalId: String,
    val patientHospitalPrefixType: PatientHospitalPrefixType,
    val patientName: String,
    val departureDepName: String,
    val expectedDepartureReadableTime: String?,
    val arrivalDepName: String,
    val expectedArrivalReadableTime: String?,
    val sourceCradleNumber: String,
    val destinationCradleNumber: String,
    val equipments: String,
    val message: String,
    val ratingPoint: Int?,
    val state: PatientCaseState,
    val doneAtEpoch: Int?,
    val patientTypeLabel: String,
    val stretcherType: String,
    val caseTextColor: Int,
    val caseBackgroundColor: Int,
    val escortCase: EscortPatientCaseEntity?,
    val createdByDepName: String,
) : LayoutProvider {
    override val layoutId: Int get() = R.layout.layout_item_patient_case

    /**
     * The Hn, An and Vn types use their own labels, and any other type falls back to the unknown
     * type's label.
     */
    val patientHospitalCode: String
        get() {
            val prefix =
                when (patientHospitalPrefixType) {
                    PatientHospitalPrefixType.HnPrefixType -> PatientHospitalPrefixType.HnPrefixType.label
                    PatientHospitalPrefixType.AnPrefixType -> PatientHospitalPrefixType.AnPrefixType.label
                    PatientHospitalPrefixType.VnPrefixType -> PatientHospitalPrefixType.VnPrefixType.label
                    else -> PatientHospitalPrefixType.UnknownPrefixType.label
                }
            // There is no separator. For example, id 123 with the Hn type gives the Hn label
            // immediately followed by 123. A missing id, which PatientCaseMapper stores as "-",
            // gives the label followed by "-".
            return "$prefix$patientHospitalId"
        }
}
