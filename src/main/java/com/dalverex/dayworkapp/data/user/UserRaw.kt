package com.dalverex.dayworkapp.data.user

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserRaw(
    @SerializedName("user_id") var user_id: String,
    @SerializedName("prefix") var prefix: String? = null,
    @SerializedName("first_name") var first_name: String? = null,
    @SerializedName("last_name") var last_name: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("gender") var gender: String = "other",
    @SerializedName("phone_number") var phone_number: String? = null,
    @SerializedName("image_url") var image_url: String? = null,
    @SerializedName("birth_date") var birth_date: String? = null,
    @SerializedName("address") var address: String? = null,
    @SerializedName("education") var education: String? = null,
    //check this is user first time has login
    @SerializedName("is_first") var is_first: Boolean = true,
    //check this user ever certify phone number with OTP
    @SerializedName("otp_verified") var otp_verified: Boolean = false,
    @SerializedName("fcm_token") val fcm_token: String? = null,
    //check is user use ios
    @SerializedName("ios") var ios: Boolean = false,
    //check is user use android
    @SerializedName("android") var android: Boolean = false,
    //check ios version
    @SerializedName("ios_version") var ios_version: String? = null,
    //check android version
    @SerializedName("android_version") var android_version: String? = null,
    //user point
    @SerializedName("points") val points: Int? = null,
    //user rating
    @SerializedName("rating") val rating: Double = 0.0,
    //work completed
    @SerializedName("work_completed_count") val work_completed_count: Int = 0,
    //nick name
    @SerializedName("nick_name") val nickname: String? = null,
    //line id
    @SerializedName("line_id") val line_id: String? = null,
    //app version
    @SerializedName("android_app_version") val android_app_version: String? = null,
    // referral code
    @SerializedName("referral_code") val referral_code: String? = null
) {
    // An empty user carries only an id; every other field takes its default: gender "other",
    // is_first true, otp_verified false, rating 0.0, work_completed_count 0, the rest null.
    companion object {
        /**
         * Without an argument the id is "001", so callers wanting a distinct user must pass their
         * own id.
         */
        fun createEmptyUser(userId: String = "001") = UserRaw(
            user_id = userId
        )
    }
}
