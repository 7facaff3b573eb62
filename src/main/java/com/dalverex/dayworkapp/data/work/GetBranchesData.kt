/*
 * Gson model that pairs a title and description with a list of Branch objects.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Items is nullable, so callers must handle a missing list.
 */
@Keep
data class GetBranchesData(
    @SerializedName("description")
    val description: String,
    @SerializedName("items")
    val items: List<Branch>?,
    @SerializedName("title")
    val title: String
)
