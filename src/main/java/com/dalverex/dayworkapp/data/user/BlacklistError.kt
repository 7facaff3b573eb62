/*
 * Gson-parsed error code and message for blacklist calls. @Keep preserves the class through code
 * shrinking.
 */
package com.dalverex.dayworkapp.data.user

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class BlacklistError(@SerializedName("code") val code: Int?,
                            @SerializedName("message") val message: String?)
