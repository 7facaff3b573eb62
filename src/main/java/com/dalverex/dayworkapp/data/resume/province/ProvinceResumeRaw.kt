/*
 * Gson model of one province with its nested raw districts; all fields are nullable.
 */
package com.dalverex.dayworkapp.data.resume.province

import com.google.gson.annotations.SerializedName

data class ProvinceResumeRaw (
    @SerializedName("districts") var districts : List<DistrictResumeRaw>?,
    @SerializedName("name") var name : String?,
    @SerializedName("provinceID") var provinceID : Int?
)
