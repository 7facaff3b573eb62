/*
 * Holds the Gson-parsed body of a search response: a title, a description and a nullable list of
 * result items.
 */
package com.dalverex.dayworkapp.data.search_job

import com.google.gson.annotations.SerializedName

data class Data (@SerializedName("description")
                       var description: String,
                 @SerializedName("items")
                       var items: List<SearchItemRaw>?,
                 @SerializedName("title")
                       var title: String)
