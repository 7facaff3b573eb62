/*
 * Raw record parsed by Gson from JSON keys of the same names. Every property is a nullable var, so
 * a missing key leaves null. @Keep keeps the class and its fields through code shrinking.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OTRaw(
    @SerializedName("endDatetime") var endDatetime: String?,
    @SerializedName("imageUrl") var imageUrl: String?,
    @SerializedName("otStatusID") var otStatusID: Int?,
    @SerializedName("remark") var remark: String?,
    @SerializedName("rejectedRemark") var rejectedRemark: String?,
    @SerializedName("latestUpdateAt") var latestUpdateAt: String?,
    @SerializedName("startDatetime") var startDatetime: String?,
    @SerializedName("userOtID") var userOtID: Int?,
    @SerializedName("userWorkID") var userWorkID: Int?
)
