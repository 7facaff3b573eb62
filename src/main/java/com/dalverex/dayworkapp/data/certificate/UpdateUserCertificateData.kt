/*
 * Holds the title and description read from the data part of an update reply.
 */
package com.dalverex.dayworkapp.data.certificate

import com.google.gson.annotations.SerializedName

data class UpdateUserCertificateData(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String
)
