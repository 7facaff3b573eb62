/*
 * Request body pairing a user work ID with check-in text, sent as JSON keys userWorkID and
 * checkedInInfo.
 */
package com.dalverex.dayworkapp.data.check_in_out

import com.google.gson.annotations.SerializedName

data class RequestSendMoreDetailCheckInInfo(
    @SerializedName("userWorkID") val userWorkId: Int,
    @SerializedName("checkedInInfo") val checkedInInfo: String
)
