/*
 * Top-level Gson shape of a work-experience response: an optional API version, data block and
 * error block.
 */
package com.dalverex.dayworkapp.data.resume.work_exp

import com.google.gson.annotations.SerializedName

data class ResponseGetWorkExperiences(
        @SerializedName("apiVersion")
        var apiVersion: String?,
        @SerializedName("data")
        val data: Data?,
        @SerializedName("error")
        var error: Error?) {
}
