/*
 * Payload of a sub-district response; its SubDistrictRaw items are the input type of
 * RawToEntitySubDistrictMapper.
 */
package com.dalverex.dayworkapp.data.address

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubDistrictData(

    @SerializedName("description")
    var description: String?,

    @SerializedName("items")
    var items: List<SubDistrictRaw>?,

    @SerializedName("title")
    var title: String?
)
