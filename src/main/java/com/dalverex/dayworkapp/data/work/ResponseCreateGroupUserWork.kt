/*
 * Gson target for the create-group-user-work reply, pairing an API version with nullable data and
 * error objects.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseCreateGroupUserWork(

    @SerializedName("apiVersion")
    val apiVersion: String,

    @SerializedName("data")
    val data: CreateGroupUserWorkData?,

    @SerializedName("error")
    val error: CreateGroupUserWorkError?,

)
