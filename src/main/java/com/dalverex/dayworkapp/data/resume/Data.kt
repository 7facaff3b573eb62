/*
 * Gson model for the data block of a skills response, holding a title, a description and the raw
 * skill items.
 */
package com.dalverex.dayworkapp.data.resume

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @SerializedName("description")
    var description: String?,
    @SerializedName("items")
    val items: List<SkillRaw>?,
    @SerializedName("title")
    var title: String?
)
