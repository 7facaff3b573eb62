/*
 * Wraps one user work id, sent under the JSON key userWorkID.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestCancelUserWork(
    @SerializedName("userWorkID")
    val userWorkID: Int
)
