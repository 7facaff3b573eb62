/*
 * Wire form of one resume photo; url is nullable, while imageIndex is a plain Int.
 */
package com.dalverex.dayworkapp.data.resume.photo

import com.google.gson.annotations.SerializedName

data class PhotoRaw(
    @SerializedName("url")
    var url: String?,
    @SerializedName("imageIndex")
    var imageIndex: Int
)
