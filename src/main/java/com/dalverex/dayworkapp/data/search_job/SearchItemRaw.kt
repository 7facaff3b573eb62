/*
 * Gson model for one search result, in which the work and branch ids are ints and the names,
 * picture and verified flag may be null.
 */
package com.dalverex.dayworkapp.data.search_job

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin property isVerifiedByDW is read from the isVerifiedByDaywork JSON key.
 */
data class SearchItemRaw (@SerializedName("branchName")
                           var branchName: String?,
                          @SerializedName("picture")
                           var picture: String?,
                          @SerializedName("workID")
                           var workID: Int,
                          @SerializedName("branchID")
                           var branchID: Int,
                          @SerializedName("workName")
                           var workName: String?,
                          @SerializedName("isVerifiedByDaywork")
                           val isVerifiedByDW: Boolean?)
