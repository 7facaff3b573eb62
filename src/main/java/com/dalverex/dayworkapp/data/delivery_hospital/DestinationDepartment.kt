/*
 * Department reference of nullable ID, type ID and name; it has CreatedByDepartment's JSON shape
 * but is a separate type.
 */
package com.dalverex.dayworkapp.data.delivery_hospital

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DestinationDepartment(
    @SerializedName("hospitalDepartmentID") var hospitalDepartmentID: Int?,
    @SerializedName("hospitalDepartmentTypeID") var hospitalDepartmentTypeID: Int?,
    @SerializedName("name") var name: String?,
)
