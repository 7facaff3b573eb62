/*
 * Gson request body carrying the ids of the chosen skills.
 */
package com.dalverex.dayworkapp.data.resume

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RequestUpdateResumeSkills(
    @SerializedName("skillIDs")
    val skillIDs: List<Int>
)
