/*
 * Gson model of a stretcher that carries only a nullable name.
 */
package com.dalverex.dayworkapp.data.delivery_hospital

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StretcherRaw(
    @SerializedName("name") var name: String?
)
