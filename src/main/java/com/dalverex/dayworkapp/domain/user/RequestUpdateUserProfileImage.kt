/*
 * Gson request body carrying one nullable image_url for a profile image update.
 */
package com.dalverex.dayworkapp.domain.user

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestUpdateUserProfileImage(
    @SerializedName("image_url")
    val image_url: String?
)
