/*
 * Gson model of one character item, with a nullable ID, selection flag and name bound to the JSON
 * keys.
 */
package com.dalverex.dayworkapp.data.resume.user_character

import com.google.gson.annotations.SerializedName

data class UserCharacterRaw(
    @SerializedName("characterID")
    var characterID: Int?,
    @SerializedName("isSelected")
    var isSelected: Boolean?,
    @SerializedName("name")
    var name: String?
)
