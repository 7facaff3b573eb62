/*
 * Gson model for the response payload: a title, a description and a list of raw detail items.
 */
package com.dalverex.dayworkapp.data.resume.detail

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("description")
    var description: String? ,
    @SerializedName("items")
    val items: List<ResumeDetailRaw>? ,
    @SerializedName("title")
    var title: String?
)
