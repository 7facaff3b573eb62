/*
 * One progressive step: name and rsProgressiveTypeID are non-null Kotlin types, while isDone may
 * be null.
 */
package com.dalverex.dayworkapp.data.resume.conclusion

import com.google.gson.annotations.SerializedName

data class ResumeConclusionRaw(
    @SerializedName("isDone") var isDone: Boolean?,
    @SerializedName("name") var name: String,
    @SerializedName("rsProgressiveTypeID") var rsProgressiveTypeID: Int
)
