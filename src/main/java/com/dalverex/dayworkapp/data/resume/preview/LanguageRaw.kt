/*
 * Language record with one ID and its Thai and English names.
 */
package com.dalverex.dayworkapp.data.resume.preview

import androidx.annotation.Keep

@Keep
data class LanguageRaw(
    val languageID: Int,
    val nameTH: String,
    val nameEN: String
)
