/*
 * Gson model of one resume language record: the language ID, listening, speaking, reading and
 * writing flags, and an optional nested name.
 */
package com.dalverex.dayworkapp.data.resume.language

import com.google.gson.annotations.SerializedName

data class LanguageRaw (
    @SerializedName("languageID") var languageID: Int,
    @SerializedName("listening") var listening: Boolean,
    @SerializedName("speaking") var speaking: Boolean,
    @SerializedName("reading") var reading: Boolean,
    @SerializedName("writing") var writing: Boolean,
    @SerializedName("language") var languageName: LanguageName?
)
