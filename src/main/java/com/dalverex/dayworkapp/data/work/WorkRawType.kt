/*
 * Pairs a type name with its typeID, mapped from JSON by Gson.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class WorkRawType(
    @SerializedName("name")
    val name: String,
    @SerializedName("typeID")
    val typeID: Int
)
