/*
 * Gson-mapped payload carrying a work id, an optional branch id and a language under the JSON
 * names workID, branchID and language.
 */
package com.dalverex.dayworkapp.data.work

import com.google.gson.annotations.SerializedName

data class JobRequest(@SerializedName("workID") val workId:Int,
                      @SerializedName("branchID") val branchId:Int?,
                      @SerializedName("language") val language: String
)
