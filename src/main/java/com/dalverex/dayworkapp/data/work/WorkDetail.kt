/*
 * Gson-mapped detail entry with its own workDetailID, a display name, and the workID it belongs
 * to.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WorkDetail (
    @SerializedName("name")
    val name: String,
    @SerializedName("workDetailID")
    val workDetailID: Int,
    @SerializedName("workID")
    val workID: Int
) {
}
