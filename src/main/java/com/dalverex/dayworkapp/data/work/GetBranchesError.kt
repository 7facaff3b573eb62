/*
 * Holds an error code and message that Gson reads from a JSON body.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetBranchesError(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String
)
