/*
 * One sub-district as parsed from JSON; both fields are nullable, so the mapper passes them
 * through callIfNotNull2.
 */
package com.dalverex.dayworkapp.data.address

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubDistrictRaw(

    @SerializedName("name")
    var name: String?,

    @SerializedName("subDistrictID")
    var subDistrictID: Int?
)
