/*
 * Request body whose rsImages list is serialized under the rsVideos key.
 */
package com.dalverex.dayworkapp.data.resume.video

import com.google.gson.annotations.SerializedName

class RequestUpdateVideos (
        @SerializedName("rsVideos")
        var rsImages : List<VideoRaw>?)
{

}
