/*
 * Gson model holding a language name, nested under the language key of LanguageRaw.
 */
package com.dalverex.dayworkapp.data.resume.language

import com.google.gson.annotations.SerializedName

data class LanguageName (
    @SerializedName("name") var name: String
)
