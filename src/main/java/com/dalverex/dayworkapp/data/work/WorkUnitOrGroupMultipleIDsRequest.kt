/*
 * Request body listing work unit IDs and work group IDs in separate arrays, with the language sent
 * as lang.
 */
package com.dalverex.dayworkapp.data.work

import com.google.gson.annotations.SerializedName

data class WorkUnitOrGroupMultipleIDsRequest(
    @SerializedName("workUnitIDs")
    val workUnitIDs: List<Int>,
    @SerializedName("workGroupIDs")
    val workGroupIDs: List<Int>,
    @SerializedName("lang")
    val language: String
)
