/*
 * Gson model for the title and description returned after an update.
 */
package com.dalverex.dayworkapp.data.resume

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ResponseUpdateCheckedData(
    @SerializedName("description")
    var description: String?,
    @SerializedName("title")
    var title: String?
)
