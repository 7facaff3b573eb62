/*
 * Gson request body carrying the selected work category ids.
 */
package com.dalverex.dayworkapp.data.resume

import com.google.gson.annotations.SerializedName

data class RequestUpdateJobInterest(
    @SerializedName("workCategoryIDs")
    var workCategoryIDs: List<Int>?
)
