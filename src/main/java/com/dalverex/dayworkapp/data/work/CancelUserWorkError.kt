/*
 * Gson-mapped error body with a numeric code and a message, for user work cancellation.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CancelUserWorkError (
    @SerializedName("code"    ) val code    : Int,
    @SerializedName("message" ) val message : String,
)
