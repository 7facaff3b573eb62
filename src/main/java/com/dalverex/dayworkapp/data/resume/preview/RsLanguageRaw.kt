/*
 * One language entry with four skill flags, read from JSON keys that match the property names
 * exactly.
 */
package com.dalverex.dayworkapp.data.resume.preview

import androidx.annotation.Keep

@Keep
data class RsLanguageRaw (
    val rsLanguageID:Int,
    val listening:Boolean,
    val speaking:Boolean,
    val reading:Boolean,
    val writing:Boolean,
    val userID:String,
    val languageID:Int,
    val language: LanguageRaw
)
