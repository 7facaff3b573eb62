/*
 * Gson-parsed success body of an FCM token removal, with an optional title and description. @Keep
 * preserves it through shrinking.
 */
package com.dalverex.dayworkapp.data.user

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RemoveFCMTokenData(@SerializedName("description") val description: String?,
                        @SerializedName("title") val title: String?)
