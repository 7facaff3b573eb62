/*
 * Gson request body for creating a special patient case.
 */
package com.dalverex.dayworkapp.data.delivery_hospital

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * imageUrl goes out under the key createdByEscortImageUrl and may be null.
 */
@Keep
data class RequestCreateSpecialPatientCase(
    @SerializedName("appointment") val appointment: Boolean,
    @SerializedName("createdByEscortImageUrl") val imageUrl: String?
)
