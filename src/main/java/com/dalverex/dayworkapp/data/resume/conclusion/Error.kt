/*
 * Holds the error block of the conclusion response: a numeric code and a message.
 */
package com.dalverex.dayworkapp.data.resume.conclusion

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName("code")
    var code: Int?,
    @SerializedName("message")
    var message: String?
)
