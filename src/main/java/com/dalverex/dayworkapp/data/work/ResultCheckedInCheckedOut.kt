/*
 * Outcome of a check-in or check-out: the time comes back as an unparsed string, plus a flag
 * saying more information is required.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ResultCheckedInCheckedOut(
    @SerializedName("checkedInCheckedOutTime")
    val checkedInCheckedOutTime: String,
    @SerializedName("additionalInfoRequired")
    val additionalInfoRequired: Boolean
)
