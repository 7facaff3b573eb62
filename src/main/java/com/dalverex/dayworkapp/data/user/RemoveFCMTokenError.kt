/*
 * Gson-parsed error code and message returned when an FCM token removal fails.
 */
package com.dalverex.dayworkapp.data.user

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RemoveFCMTokenError(@SerializedName("code") val code: Int,
                       @SerializedName("message") val message: String)
