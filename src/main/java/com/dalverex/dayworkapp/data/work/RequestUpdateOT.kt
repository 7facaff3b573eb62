/*
 * Gson-mapped request body for updating an OT entry; every field is a nullable var, so callers can
 * leave any one unset or change it after construction.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestUpdateOT(
    @SerializedName("endDatetime")  var endDatetime: String?,
    @SerializedName("imageUrl")  var imageUrl: String?,
    @SerializedName("remark")  var remark: String?,
    @SerializedName("startDatetime")  var startDatetime: String?,
    @SerializedName("userWorkID")  var userWorkID: Int?,
    @SerializedName("userOtID")  var userOtID: Int?,

    )
