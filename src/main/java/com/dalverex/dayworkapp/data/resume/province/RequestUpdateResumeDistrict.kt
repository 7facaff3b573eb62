/*
 * Gson request body carrying a nullable list of district IDs.
 */
package com.dalverex.dayworkapp.data.resume.province

import com.google.gson.annotations.SerializedName

data class RequestUpdateResumeDistrict (

    @SerializedName("districtIDs") var districtIDs : List<Int?>?
)
