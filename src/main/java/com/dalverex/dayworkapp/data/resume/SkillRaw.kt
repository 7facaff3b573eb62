/*
 * Holds one skill entry that Gson reads from or writes to JSON under the annotated key names.
 */
package com.dalverex.dayworkapp.data.resume

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Stops code shrinking from removing or renaming this class, so Gson can still find its fields.
 */
@Keep
data class SkillRaw(
    @SerializedName("name") var name: String,
    @SerializedName("skillID") var skillID: Int,
    @SerializedName("isSelected") var isSelected: Boolean

)
