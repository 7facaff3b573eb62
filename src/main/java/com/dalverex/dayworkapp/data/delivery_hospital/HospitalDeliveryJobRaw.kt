/*
 * Describes one delivery job as Gson reads it: the job's status, the hospital, the last clocking,
 * a user-hospital ID and the hospital's optional identifier rules.
 */
package com.dalverex.dayworkapp.data.delivery_hospital

import com.google.gson.annotations.SerializedName

/**
 * lastClocking and hospitalConfig are nullable, so a job may have no clocking and no rules.
 */
data class HospitalDeliveryJobRaw(
    @SerializedName("statusID")
    var statusID: Int,

    @SerializedName("hospital")
    var hospital: HospitalRaw,

    @SerializedName("lastClocking")
    var lastClocking: UserHospitalJobClocking?,

    @SerializedName("userHospitalID")
    var userHospitalID: Int,

    @SerializedName("hospitalConfig")
    var hospitalConfig: HospitalConfig?
)
