/*
 * Holds a work category as read from JSON, with name, nameTH and nameEN variants and its work
 * type.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only the three name fields may be null. The nested WorkRawType object arrives alongside its
 * workTypeID.
 */
@Keep
data class WorkCategory(
    @SerializedName("createdAt")        val createdAt: String,
    @SerializedName("name")             val name: String?,
    @SerializedName("nameTH")           val nameTH: String?,
    @SerializedName("nameEN")           val nameEN: String?,
    @SerializedName("workCategoryID")   val workCategoryID: Int,
    @SerializedName("workType")         val workType: WorkRawType,
    @SerializedName("workTypeID")       val workTypeID: Int,
)
