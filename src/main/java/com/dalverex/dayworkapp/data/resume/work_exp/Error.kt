/*
 * Gson-mapped error block of a work-experience response, with an optional code and message.
 */
package com.dalverex.dayworkapp.data.resume.work_exp

import com.google.gson.annotations.SerializedName

data class Error(
        @SerializedName("code")
        var code: Int?,
        @SerializedName("message")
        var message: String?
) {

}
