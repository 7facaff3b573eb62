/*
 * Gson payload of the district response: title, description and a nullable list of district items.
 */
package com.dalverex.dayworkapp.data.resume.province

import com.google.gson.annotations.SerializedName

data class DistrictItemResponse(
    @SerializedName("description") var description : String?,
    @SerializedName("items") val items : List<DistrictResumeRaw>?,
    @SerializedName("title") var title : String?
)
