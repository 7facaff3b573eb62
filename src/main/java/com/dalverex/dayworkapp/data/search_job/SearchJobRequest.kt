/*
 * Gson-serialized body of a job search request, which sends the search text together with a
 * language and a numeric mode.
 */
package com.dalverex.dayworkapp.data.search_job

import com.google.gson.annotations.SerializedName

data class SearchJobRequest(  @SerializedName("language")
                                    var language: String,
                              @SerializedName("mode")
                                    var mode: Int,
                              @SerializedName("searchText")
                                    var searchText: String)
