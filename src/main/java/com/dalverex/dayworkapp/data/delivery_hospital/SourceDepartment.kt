/*
 * Gson model of a source hospital department, holding its ID, department type ID and name, all
 * nullable.
 */
package com.dalverex.dayworkapp.data.delivery_hospital

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SourceDepartment(
    @SerializedName("hospitalDepartmentID") var hospitalDepartmentID: Int?,
    @SerializedName("hospitalDepartmentTypeID") var hospitalDepartmentTypeID: Int?,
    @SerializedName("name") var name: String?
)
