/*
 * Gson model of the province response payload; every field is nullable, including the items list.
 */
package com.dalverex.dayworkapp.data.resume.province

import com.google.gson.annotations.SerializedName

data class Data (
    @SerializedName("description") var description : String?,
    @SerializedName("items") val items : List<ProvinceResumeRaw>?,
    @SerializedName("title") var title : String?
)
