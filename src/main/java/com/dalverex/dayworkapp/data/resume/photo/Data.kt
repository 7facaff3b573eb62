/*
 * Payload of a photo response; every field is nullable, so callers must handle a missing items
 * list, title or description.
 */
package com.dalverex.dayworkapp.data.resume.photo

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("description")
    var description: String?,
    @SerializedName("items")
    val items: List<PhotoRaw>?,
    @SerializedName("title")
    var title: String?
)
