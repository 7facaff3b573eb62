/*
 * Education level record with one ID and Thai and English names.
 */
package com.dalverex.dayworkapp.data.resume.preview

import androidx.annotation.Keep

@Keep
data class EducationLevelRaw(
    val educationLevelID: Int,
    val nameTH: String,
    val nameEN: String
)
