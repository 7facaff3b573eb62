/*
 * Gson-parsed envelope of a job search reply, holding an API version string plus nullable data and
 * error parts, either of which may be absent.
 */
package com.dalverex.dayworkapp.data.search_job

import com.google.gson.annotations.SerializedName

data class SearchJobResponse (@SerializedName("apiVersion")
                                    var apiVersion: String,
                              @SerializedName("data")
                                    var data: Data?,
                              @SerializedName("error")
                                    var error: Error?)
