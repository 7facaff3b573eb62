/*
 * Title and description carried in the data part of a user update response.
 */
package com.dalverex.dayworkapp.data.user

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UpdateUserData(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String
)
