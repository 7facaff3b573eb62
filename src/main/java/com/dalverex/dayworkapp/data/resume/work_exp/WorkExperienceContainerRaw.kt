/*
 * Container in a work-experience response: a required noExperience flag plus an optional list of
 * raw career histories.
 */
package com.dalverex.dayworkapp.data.resume.work_exp

import com.google.gson.annotations.SerializedName
import com.dalverex.dayworkapp.data.resume.WorkExperienceRaw

data class WorkExperienceContainerRaw
(
        @SerializedName("noExperience")
        val noExperience : Boolean,
        @SerializedName("rsCareerHistories")
        val rsCareerHistories : List<WorkExperienceRaw>?
)
