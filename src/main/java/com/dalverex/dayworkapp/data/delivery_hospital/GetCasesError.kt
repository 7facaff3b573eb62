/*
 * Error body with a nullable numeric code and message, read by Gson.
 */
package com.dalverex.dayworkapp.data.delivery_hospital

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetCasesError(
    @SerializedName("code") var code: Int?,
    @SerializedName("message") var message: String?
)
