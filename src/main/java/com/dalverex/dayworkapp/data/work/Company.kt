/*
 * Gson-mapped company record whose text fields are all nullable, so the JSON may leave them out,
 * while companyID is a plain Int.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Company(
    @SerializedName("address") val address: String?,
    @SerializedName("companyID") val companyID: Int,
    @SerializedName("description") val description: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("picture") val picture: String?
)
