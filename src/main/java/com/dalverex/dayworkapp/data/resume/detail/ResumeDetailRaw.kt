/*
 * Gson model of one detail item, with every field nullable because the JSON may leave any of them
 * out.
 */
package com.dalverex.dayworkapp.data.resume.detail

import com.google.gson.annotations.SerializedName

data class ResumeDetailRaw(
    @SerializedName("information")
    var information: String?,
    @SerializedName("fileName")
    var fileName: String?,
    @SerializedName("isFileUrl")
    var isFileUrl: Boolean?
)
