/*
 * Gson fills the two strings from the JSON keys title and description.
 */
package com.dalverex.dayworkapp.data.certificate

import com.google.gson.annotations.SerializedName

data class RemoveUserCertificateData(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String
)
