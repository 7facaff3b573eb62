/*
 * Gson parses the checked-skill update reply into this class; any field missing from the JSON
 * stays null.
 */
package com.dalverex.dayworkapp.data.resume

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keeps shrinking from removing or renaming this class, which Gson's reflection relies on.
 */
@Keep
data class ResponseUpdateCheckedSkill(
    @SerializedName("apiVersion")
    var apiVersion: String?,
    @SerializedName("data")
    var `data`: ResponseUpdateCheckedData?,
    @SerializedName("error")
    var error: ResponseUpdateCheckedError?
)
