/*
 * Carries a full-time clocking ID and check-in/out text, which Gson writes under the JSON keys
 * shown.
 */
package com.dalverex.dayworkapp.data.check_in_out

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class RequestFullTimeSendMoreDetailCheckInInfo(
    @SerializedName("fullTimeClockingID") val fullTimeClockingID: Int,
    @SerializedName("checkedInOutInfo") val checkedInOutInfo: String
)
