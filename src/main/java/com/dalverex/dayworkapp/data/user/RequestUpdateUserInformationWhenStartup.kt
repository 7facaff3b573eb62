/*
 * Request body carrying a messaging token, the current language, and a flag plus version string
 * for each of two platforms.
 */
package com.dalverex.dayworkapp.data.user

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from renaming or dropping this class, which Gson maps by reflection.
 */
@Keep
data class RequestUpdateUserInformationWhenStartup(
    @SerializedName("fcm_token") val fcm_token: String,
    @SerializedName("current_language") val current_language: String,
    @SerializedName("android") val android: Boolean,
    @SerializedName("android_version") val android_version: String,
    @SerializedName("ios") val ios: Boolean,
    @SerializedName("ios_version") val ios_version: String
)
