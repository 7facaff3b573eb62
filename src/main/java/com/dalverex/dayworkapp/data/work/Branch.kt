/*
 * Gson model for a branch record. @Keep stops shrinking from removing or renaming it, and
 * @SerializedName pins each JSON key, so property names can change without breaking parsing.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Branch(
    @SerializedName("address") val address: String?,
    @SerializedName("branchID") val branchID: Int,
    @SerializedName("branchTypeID") val branchTypeID: Int,
    @SerializedName("companyID") val companyID: Int,
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("email") val email: String?,
    @SerializedName("hasOperation") val hasOperation: Boolean,
    @SerializedName("lat") val lat: Double?,
    @SerializedName("lng") val lng: Double?,
    @SerializedName("name") val name: String,
    @SerializedName("phone") val phone: String?,
    @SerializedName("updatedAt") val updatedAt: String,
    @SerializedName("workBranch") val workBranch: WorkBranch?
)
