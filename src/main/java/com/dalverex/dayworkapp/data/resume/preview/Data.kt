/*
 * Gson-mapped payload of a resume preview response, pairing the raw resume item with a title and
 * description.
 */
package com.dalverex.dayworkapp.data.resume.preview

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @SerializedName("description") var description: String?,
    @SerializedName("item") val item: ResumePreviewRaw?,
    @SerializedName("title") var title: String?
)
