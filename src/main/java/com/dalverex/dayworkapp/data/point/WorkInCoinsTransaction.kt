/*
 * Holds one points transaction parsed by Gson from the JSON keys named in each annotation; every
 * field except pointRefID is nullable, so absent keys become null.
 */
package com.dalverex.dayworkapp.data.point

import com.google.gson.annotations.SerializedName

data class WorkInCoinsTransaction(
    @SerializedName("branch") val branch: String?,
    @SerializedName("createdAt") val createdAt: String?,
    @SerializedName("endDatetime") val endDatetime: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("point") val point: Int?,
    @SerializedName("bonusPoint") val bonusPoint: Int?,
    @SerializedName("pointRefID") val pointRefID: Int,
    @SerializedName("startDatetime") val startDatetime: String?,
)
