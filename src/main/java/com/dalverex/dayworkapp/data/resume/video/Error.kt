/*
 * Gson-mapped error block of a video response, with an optional code and message.
 */
package com.dalverex.dayworkapp.data.resume.video

import com.google.gson.annotations.SerializedName

data class Error(
        @SerializedName("code")
        var code : Int?,
        @SerializedName("message")
        var message : String?)
