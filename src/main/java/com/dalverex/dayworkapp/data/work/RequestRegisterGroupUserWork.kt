/*
 * Gson request body carrying only a workGroupId, sent under the key workGroupID.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestRegisterGroupUserWork(
    @SerializedName("workGroupID")
    val workGroupId: Int
)
