/*
 * Gson-parsed error object of a search response, carrying a numeric code and a message.
 */
package com.dalverex.dayworkapp.data.search_job

import com.google.gson.annotations.SerializedName

data class Error (@SerializedName("code")
                        var code: Int,
                  @SerializedName("message")
                        var message: String)
