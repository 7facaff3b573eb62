/*
 * Gson-mapped pair of description and title strings, which @Keep protects from removal when the
 * app is shrunk.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RegisterUserWorkData(
    @SerializedName("description")
    val description: String,
    @SerializedName("title")
    val title: String
)
