/*
 * Wraps one group id, sent under the JSON key workGroupID rather than the Kotlin name workGroupId.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestConfirmGroupUserWork(
    @SerializedName("workGroupID")
    val workGroupId: Int
)
