/*
 * Gson body that sends a list of character IDs under the characterIDs key.
 */
package com.dalverex.dayworkapp.data.resume.user_character

import com.google.gson.annotations.SerializedName

data class RequestUpdateUserCharacter(
    @SerializedName("characterIDs")
    var characterIDs: List<Int>?
)
