/*
 * Company lookup response envelope: an API version string, with company data and error both
 * nullable so either may be absent.
 */
package com.dalverex.dayworkapp.data.user

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseGetUserCompany(
    @SerializedName("apiVersion") val apiVersion: String,
    @SerializedName("data") val data: CompanyData?,
    @SerializedName("error") val error: CompanyError?
)
