/*
 * Request body for updating details, with the items sent under the rsAdditionalInfos JSON key.
 */
package com.dalverex.dayworkapp.data.resume.detail

import com.google.gson.annotations.SerializedName

data class RequestUpdateResumeDetail(
    @SerializedName("rsAdditionalInfos")
    var rsAdditionalInfos: List<ResumeDetailRaw>?
)
