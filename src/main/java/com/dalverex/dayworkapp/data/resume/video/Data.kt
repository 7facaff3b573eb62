/*
 * Gson-mapped data block of a video response, with an optional title, description and list of raw
 * videos.
 */
package com.dalverex.dayworkapp.data.resume.video

import com.google.gson.annotations.SerializedName

data class Data(
        @SerializedName("description")
        var description : String?,
        @SerializedName("items")
        val items : List<VideoRaw>?,
        @SerializedName("title")
        var title : String?)
{
}
