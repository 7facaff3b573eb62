/*
 * Update request body that sends the photo list under the rsImages key; the list itself may be
 * null.
 */
package com.dalverex.dayworkapp.data.resume.photo

import com.google.gson.annotations.SerializedName

data class RequestUpdatePhotos(
    @SerializedName("rsImages")
    var rsImages: List<PhotoRaw>?
)
