/*
 * Raw, Gson-mapped video item whose only field is an optional URL.
 */
package com.dalverex.dayworkapp.data.resume.video

import com.google.gson.annotations.SerializedName

data class VideoRaw (
    @SerializedName("url")
    var url : String?)
{

}
