/*
 * Gson request body with one workID and a non-null list of workUnitIDs.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestCreateUserWork(
    @SerializedName("workID")
    val workID: Int,
    @SerializedName("workUnitIDs")
    val workUnitIDs: List<Int>
)
