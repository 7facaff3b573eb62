/*
 * Request body for a user profile update, written by Gson under the snake_case keys in each
 * SerializedName. Gender is the only non-null field.
 */
package com.dalverex.dayworkapp.domain.user

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestUpdateUserData(
    @SerializedName("prefix")
    var prefix: String?,
    @SerializedName("first_name")
    var first_name: String?,
    @SerializedName("last_name")
    var last_name: String?,
    @SerializedName("gender")
    var gender: String,
    @SerializedName("nick_name")
    var nickname: String?,
    @SerializedName("image_url")
    var image_url: String?,
    @SerializedName("birth_date")
    var birth_date: String?,
    @SerializedName("line_id")
    var line_id: String?,
    @SerializedName("email")
    var email: String?,
    @SerializedName("referral_code")
    var referral_code: String?

)
