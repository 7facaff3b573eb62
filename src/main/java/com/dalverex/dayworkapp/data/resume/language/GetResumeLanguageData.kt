/*
 * Gson model of a resume-language response's data block: title, description and a nullable list of
 * language containers.
 */
package com.dalverex.dayworkapp.data.resume.language

import com.google.gson.annotations.SerializedName

data class GetResumeLanguageData(
    @SerializedName("description") var description: String,
    @SerializedName("items") val items: List<LanguageContainerRaw>?,
    @SerializedName("title") var title: String
)
