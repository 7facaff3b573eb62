/*
 * Holds the payload under the response's data key: a title, a description and the nested progress
 * item.
 */
package com.dalverex.dayworkapp.data.resume.conclusion

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("description")
    var description: String?,
    @SerializedName("item")
    val item: ResumeProgressRaw?,
    @SerializedName("title")
    var title: String?
)
