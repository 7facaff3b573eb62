/*
 * Pairs one work id with a list of group ids sent as workGroupIDs; an empty list serializes as [].
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestCreateGroupUserWork(
    @SerializedName("workID")
    val workID: Int,
    @SerializedName("workGroupIDs")
    val workGroupIds: List<Int>,
)
