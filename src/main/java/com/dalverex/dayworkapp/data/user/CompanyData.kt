/*
 * Gson response envelope holding a title, a description and a nullable list of Company items, and
 * @Keep preserves it through shrinking.
 */
package com.dalverex.dayworkapp.data.user

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.dalverex.dayworkapp.data.work.Company

@Keep
data class CompanyData (
    @SerializedName("description") val description: String,
    @SerializedName("items") val items: List<Company>?,
    @SerializedName("title") val title: String
)
