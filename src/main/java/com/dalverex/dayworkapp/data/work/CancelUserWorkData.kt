/*
 * Gson-mapped title and description payload tied to cancelling a user's work.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CancelUserWorkData (
    @SerializedName("description" ) val description : String,
    @SerializedName("title"       ) val title       : String,
)
