/*
 * Gson-mapped data block of a user-character response: a title, a description and a nullable list
 * of raw character items.
 */
package com.dalverex.dayworkapp.data.resume.user_character

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("description")
    var description: String?,
    @SerializedName("items")
    val items: List<UserCharacterRaw>?,
    @SerializedName("title")
    var title: String?
)
