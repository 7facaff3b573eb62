/*
 * Gson envelope of a user-character response: an API version string, a nullable data payload and a
 * nullable error block.
 */
package com.dalverex.dayworkapp.data.resume.user_character

import com.google.gson.annotations.SerializedName

data class ResponseGetUserCharacter(
    @SerializedName("apiVersion")
    var apiVersion: String?,
    @SerializedName("data")
    val `data`: Data?,
    @SerializedName("error")
    var error: Error?
)
