/*
 * Single-field Gson request body; Keep stops the shrinker from renaming it, which would break
 * reflection.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestDeleteFavoriteWork(
    @SerializedName("workFavoriteId")
    val workFavoriteId: Int
)
