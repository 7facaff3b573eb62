/*
 * Progress payload holding an overall percent, a description and the raw steps, each of the type
 * RawToEntityConclusionMapper takes as input.
 */
package com.dalverex.dayworkapp.data.resume.conclusion

import com.google.gson.annotations.SerializedName

data class ResumeProgressRaw(
    @SerializedName("description") var description: String?,
    @SerializedName("percent") var percent: Double?,
    @SerializedName("rsProgressiveTypes") var rsProgressiveTypes: List<ResumeConclusionRaw>?
)
