/*
 * One clocking record read by Gson through its SerializedName keys; check-in and check-out times
 * and images may be null, but the date and both IDs are not.
 */
package com.dalverex.dayworkapp.data.delivery

import com.google.gson.annotations.SerializedName

data class UserClocking(
    @SerializedName("checkedInAt") var checkedInAt: String?,
    @SerializedName("checkedInImage") var checkedInImage: String?,
    @SerializedName("checkedOutAt") var checkedOutAt: String?,
    @SerializedName("checkedOutImage") var checkedOutImage: String?,
    @SerializedName("dateRepresent") var dateRepresent: String,
    @SerializedName("userClockingID") var userClockingID: Int,
    @SerializedName("userShopID") var userShopID: Int,
)
