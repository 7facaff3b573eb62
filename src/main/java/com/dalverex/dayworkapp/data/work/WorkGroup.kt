/*
 * Maps the JSON keys workGroupID and name to the Kotlin fields groupId and groupName.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WorkGroup (
    @SerializedName("workGroupID")
    val groupId: Int,
    @SerializedName("name")
    val groupName: String,
)
