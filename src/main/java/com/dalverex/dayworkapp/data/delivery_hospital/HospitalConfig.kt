/*
 * Carries a hospital's expected length and regular expression for each of three identifiers (an,
 * hn and vn), as Gson reads them from JSON.
 */
package com.dalverex.dayworkapp.data.delivery_hospital

import com.google.gson.annotations.SerializedName

/**
 * Each length or pattern may be null, so a reader must handle a rule that is missing.
 */
data class HospitalConfig(
    @SerializedName("hospitalID")
    var hospitalID: Int,

    @SerializedName("anLength")
    var anLength: Int?,

    @SerializedName("anRegEx")
    var anRegEx: String?,

    @SerializedName("hnLength")
    var hnLength: Int?,

    @SerializedName("hnRegEx")
    var hnRegEx: String?,

    @SerializedName("vnLength")
    var vnLength: Int?,

    @SerializedName("vnRegEx")
    var vnRegEx: String?
)
