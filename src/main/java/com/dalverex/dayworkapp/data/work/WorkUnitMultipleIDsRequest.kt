/*
 * Request body that Gson writes as a workUnitIDs array plus a lang string.
 */
package com.dalverex.dayworkapp.data.work

import com.google.gson.annotations.SerializedName

data class WorkUnitMultipleIDsRequest(
    @SerializedName("workUnitIDs")
    val workUnitIDs: List<Int>,
    @SerializedName("lang")
    val language: String
)
