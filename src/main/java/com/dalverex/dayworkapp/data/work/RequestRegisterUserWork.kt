/*
 * Single-field Gson request body carrying the userWorkID as a non-null Int.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestRegisterUserWork(
    @SerializedName("userWorkID")
    val userWorkID: Int
)
