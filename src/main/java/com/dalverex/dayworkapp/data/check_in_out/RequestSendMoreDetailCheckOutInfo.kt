/*
 * Request body for check-out text; the property named checkedInInfo is serialized under the key
 * checkedOutInfo.
 */
package com.dalverex.dayworkapp.data.check_in_out

import com.google.gson.annotations.SerializedName

data class RequestSendMoreDetailCheckOutInfo(
    @SerializedName("userWorkID") val userWorkId: Int,
    @SerializedName("checkedOutInfo") val checkedInInfo: String
)
