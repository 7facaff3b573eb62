/*
 * Gson envelope for a sub-district response: an API version string, a SubDistrictData payload and
 * a SubDistrictError, all nullable.
 */
package com.dalverex.dayworkapp.data.address

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseGetSubDistrict(

    @SerializedName("apiVersion")
    var apiVersion: String?,

    @SerializedName("data")
    var data: SubDistrictData?,

    @SerializedName("error")
    var error: SubDistrictError?
)
