/*
 * Gson request body for a delivery attendance change: a clocking ID plus optional check-in and
 * check-out image strings.
 */
package com.dalverex.dayworkapp.data.delivery

import com.google.gson.annotations.SerializedName

data class RequestChangeDeliveryAttendanceState(
    @SerializedName("checkedOutImage")
    var checkedOutImage: String?,
    @SerializedName("checkedInImage")
    var checkedInImage: String?,
    @SerializedName("userClockingID")
    var userClockingID: Int
)
