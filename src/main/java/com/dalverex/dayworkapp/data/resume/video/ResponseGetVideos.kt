/*
 * Top-level Gson shape of a video response: an optional API version, data block and error block.
 */
package com.dalverex.dayworkapp.data.resume.video

import com.google.gson.annotations.SerializedName

data class ResponseGetVideos (
        @SerializedName("apiVersion")
        var apiVersion : String?,
        @SerializedName("data")
        val data : Data?,
        @SerializedName("error")
        var error : Error?){
}
