/*
 * Payload under the response's data key, where items nests EducationContainerRaw groups that each
 * hold EducationRaw entries; every field here may be null.
 */
package com.dalverex.dayworkapp.data.resume.education

import com.google.gson.annotations.SerializedName

data class GetResumeEducationData(
    @SerializedName("description")
    var description: String?,
    @SerializedName("items")
    val items: List<EducationContainerRaw>?,
    @SerializedName("title")
    var title: String?
)
