package com.dalverex.dayworkapp.data.work

import com.google.gson.annotations.SerializedName

/**
 * Request for getting several Work Groups by their IDs
 */
data class WorkGroupMultipleIDsRequest (
    @SerializedName("workGroupIDs")
    val workGroupIDs: List<Int>,
    @SerializedName("lang")
    val language: String
)
