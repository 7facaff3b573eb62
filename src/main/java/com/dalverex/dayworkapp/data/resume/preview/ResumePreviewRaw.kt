/*
 * Holds a user's resume preview parsed from JSON by Gson: flat profile and account fields plus
 * nullable lists of career histories, languages and educations built from nested raw types.
 */
package com.dalverex.dayworkapp.data.resume.preview

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dalverex.dayworkapp.data.resume.WorkExperienceRaw

@Keep
data class ResumePreviewRaw (
    @SerializedName("user_id")
    val userID:String,
    val token: String?,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("nick_name")
    val nickName: String?,
    val email: String?,
    val gender: String?,
    @SerializedName("phone_number")
    val phoneNumber: String?,
    @SerializedName("image_url")
    val imageURL: String?,
    @SerializedName("birth_date")
    val birthDate: String?,
    @SerializedName("otp_verified")
    val otpVerified: Boolean?,
    @SerializedName("is_first")
    val isFirst: Boolean?,
    @SerializedName("fcm_token")
    val fcmToken: String?,
    val android: Boolean?,
    @SerializedName("ios_version")
    val iosVersion: String?,
    @SerializedName("android_version")
    val androidVersion: String?,
    @SerializedName("current_language")
    val currentLanguage: String?,
    @SerializedName("line_id")
    val lineID: String?,
    @SerializedName("referral_code")
    val referralCode: String?,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    val rsCareerHistories:List<WorkExperienceRaw>?,
    val rsLanguages: List<RsLanguageRaw>?,
    val rsEducations: List<RsEducationRaw>?

)
