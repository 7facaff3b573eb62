/*
 * Holds one hospital patient case as Gson reads it from JSON, with each property bound to the JSON
 * key in its @SerializedName rather than to its Kotlin name. Nested objects such as the hospital,
 * departments, patient type and cradle are parsed into their own types in the same pass, and
 * accessories arrive as a list. Every property is a var, so a parsed case can be edited in place.
 */
package com.dalverex.dayworkapp.data.delivery_hospital

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PatientCaseRaw(
    @SerializedName("hospitalCaseID")
    var hospitalCaseID: Int,
    @SerializedName("caseNumber")
    var caseNumber: String?,
    @SerializedName("hospitalNumber")
    var hospitalNumber: String?,
    @SerializedName("medicalRecordTypeID")
    var medicalRecordTypeID: Int?,
    @SerializedName("statusID")
    var statusID: Int?,
    @SerializedName("hospital")
    var hospital: HospitalRaw?,
    @SerializedName("patientFirstName")
    var patientFirstName: String?,
    @SerializedName("patientLastName")
    var patientLastName: String?,
    @SerializedName("caseAccessories")
    var caseAccessories: List<CaseAccessory>?,
    @SerializedName("moreInfo")
    var moreInfo: String?,
    @SerializedName("destinationArrivalTime")
    var destinationArrivalTime: String?,
    @SerializedName("sourceArrivalTime")
    var sourceArrivalTime: String?,
    @SerializedName("createdByDepartment")
    var createdByDepartment: CreatedByDepartment?,
    @SerializedName("sourceDepartment")
    var sourceDepartment: SourceDepartment?,
    @SerializedName("destinationDepartment")
    var destinationDepartment: DestinationDepartment?,
    @SerializedName("sourceCradleNumber")
    var sourceCradleNumber: String?,
    @SerializedName("destinationCradleNumber")
    var destinationCradleNumber: String?,
    @SerializedName("star")
    var star: Int?,
    @SerializedName("doneAt")
    var doneAt: String?,
    @SerializedName("patientType")
    var patientType: PatientTypeRaw,
    @SerializedName("hospitalCradle")
    var stretcherRaw: StretcherRaw?,
    @SerializedName("createdCaseByEscort")
    var createdCaseByEscort: Boolean?,
    @SerializedName("appointment")
    var isAppointment: Boolean?,
    @SerializedName("doneRemark")
    var note: String?
)
