/*
 * Gson model of one language: its ID, name and an optional list of skill records read from
 * rsLanguages.
 */
package com.dalverex.dayworkapp.data.resume.language

import com.google.gson.annotations.SerializedName

data class LanguageContainerRaw (
    @SerializedName("languageID") var languageId: Int,
    @SerializedName("name") var name: String,
    @SerializedName("rsLanguages") var languageList: List<LanguageRaw>?
)
