/*
 * Gson envelope for a district response: an API version string, a DistrictData payload and a
 * DistrictError, all nullable.
 */
package com.dalverex.dayworkapp.data.address

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseGetDistrict(

    @SerializedName("apiVersion")
    var apiVersion: String?,

    @SerializedName("data")
    var data: DistrictData?,

    @SerializedName("error")
    var error: DistrictError?
)
