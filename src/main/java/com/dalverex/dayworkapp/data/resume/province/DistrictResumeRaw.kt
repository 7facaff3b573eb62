/*
 * Gson model of one district as received, before it is mapped to an entity.
 */
package com.dalverex.dayworkapp.data.resume.province

import com.google.gson.annotations.SerializedName

data class DistrictResumeRaw(
    @SerializedName("districtID") var districtID: Int?,
    @SerializedName("name") var name : String?,
    @SerializedName("isSelected") var isSelected : Boolean?
)
