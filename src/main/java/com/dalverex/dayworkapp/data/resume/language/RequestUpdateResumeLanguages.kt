/*
 * Request body that sends the resume languages as a list under the rsLanguages JSON key.
 */
package com.dalverex.dayworkapp.data.resume.language

import com.google.gson.annotations.SerializedName

data class RequestUpdateResumeLanguages(
    @SerializedName("rsLanguages")
    var rsLanguages: List<LanguageRaw>
)
