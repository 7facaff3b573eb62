/*
 * Holds a nullable department ID, type ID and name; @Keep stops code shrinking from renaming the
 * fields Gson fills by reflection.
 */
package com.dalverex.dayworkapp.data.delivery_hospital

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CreatedByDepartment(
    @SerializedName("hospitalDepartmentID") var hospitalDepartmentID: Int?,
    @SerializedName("hospitalDepartmentTypeID") var hospitalDepartmentTypeID: Int?,
    @SerializedName("name") var name: String?,
)
