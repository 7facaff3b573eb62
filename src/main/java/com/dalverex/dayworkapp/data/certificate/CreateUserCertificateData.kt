/*
 * Gson model holding a title and description, both declared non-null.
 */
package com.dalverex.dayworkapp.data.certificate

import com.google.gson.annotations.SerializedName

data class CreateUserCertificateData(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String
)
