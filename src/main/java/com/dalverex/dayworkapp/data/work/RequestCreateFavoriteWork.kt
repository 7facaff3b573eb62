/*
 * Wraps the id of one work, sent under the JSON key workID.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestCreateFavoriteWork(
    @SerializedName("workID")
    val workID: Int
)
