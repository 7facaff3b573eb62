/*
 * One education entry, whose JSON keys match the property names exactly, with its level nested as
 * an object.
 */
package com.dalverex.dayworkapp.data.resume.preview

import androidx.annotation.Keep

@Keep
data class RsEducationRaw (
    val reEducationID:Int,
    val university:String?,
    val major: String?,
    val userID: String,
    val educationLevelID:Int,
    val educationLevel:EducationLevelRaw
)
