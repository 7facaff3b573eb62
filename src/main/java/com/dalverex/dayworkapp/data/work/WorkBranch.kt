/*
 * Links a work to a branch as read from JSON, with a registrable flag.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Maps the capitalised JSON key "BranchID" to branchId.
 */
@Keep
data class WorkBranch(
    @SerializedName("workBranchID") val workBranchID: Int,
    @SerializedName("BranchID")     val branchId: Int,
    @SerializedName("workID")       val workID: Int,
    @SerializedName("registrable")  val registrable: Boolean,
)
