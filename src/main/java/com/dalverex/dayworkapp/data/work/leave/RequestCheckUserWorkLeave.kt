/*
 * Gson request body that identifies the user work to check for leave.
 */
package com.dalverex.dayworkapp.data.work.leave

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestCheckUserWorkLeave(
    @SerializedName(
        value = "userWorkID",
    )
    val userWorkID: Int,
)
