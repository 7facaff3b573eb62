/*
 * Gson-parsed error code and message for company requests, preserved through shrinking by @Keep.
 */
package com.dalverex.dayworkapp.data.user

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CompanyError(@SerializedName("code")val code: Int,
                       @SerializedName("message") val message: String)
