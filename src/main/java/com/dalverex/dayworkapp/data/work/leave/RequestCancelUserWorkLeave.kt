/*
 * Gson request body that names the user work leave to cancel by its ID.
 */
package com.dalverex.dayworkapp.data.work.leave

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestCancelUserWorkLeave(
    @SerializedName(
        value = "userWorkLeaveID",
    )
    val userWorkLeaveID: Int
)
