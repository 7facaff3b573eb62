/*
 * Data section of the regions response; a null items list makes RegionRepositoryImpl.getRegions
 * throw instead of mapping.
 */
package com.dalverex.dayworkapp.data.region

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dalverex.dayworkapp.data.work.Region

@Keep
data class GetRegionsData(
    @SerializedName("description") val description: String,
    @SerializedName("items") val items: List<Region>?,
    @SerializedName("title") val title: String
)
