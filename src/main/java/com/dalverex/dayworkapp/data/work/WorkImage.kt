/*
 * Gson-mapped image of a work, holding its workImageID and the imageUrl string.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WorkImage (
    @SerializedName("workImageID")
    val workImageID: Int,
    @SerializedName("imageUrl")
    val imageUrl: String
)
