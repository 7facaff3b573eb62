/*
 * Gson-mapped favorite record that links a userID, held as a string, to a workID, with its own ID
 * and createdAt text.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WorkFavorite (
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("userID")
    val userID: String,
    @SerializedName("workFavoriteID")
    val workFavoriteID: Int,
    @SerializedName("workID")
    val workID: Int
) {
}
