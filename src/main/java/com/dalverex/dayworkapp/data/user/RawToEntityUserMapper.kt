/*
 * An RxJava Function that converts a Gson UserRaw into the domain UserEntity by copying its fields
 * one to one, with no conversion or defaults. The raw snake_case fields are first read into local
 * values, which are then passed positionally to the UserEntity constructor.
 */
package com.dalverex.dayworkapp.data.user

import javax.inject.Inject
import android.content.Context

import com.dalverex.dayworkapp.domain.user.UserEntity

import io.reactivex.functions.Function

class RawToEntityUserMapper @Inject constructor(val mContext: Context) : Function<UserRaw, UserEntity> {

    override fun apply(userRaw: UserRaw): UserEntity {

        // Several local names differ from the raw ones, for example points becomes point and
        // work_completed_count becomes completedJob. Keep this in mind when matching the locals to
        // constructor slots.
        val prefix = userRaw.prefix
        val userID = userRaw.user_id
        val imageUrl = userRaw.image_url
        val firstName = userRaw.first_name
        val lastName = userRaw.last_name
        val gender = userRaw.gender
        val birthDate = userRaw.birth_date
        val point  = userRaw.points
        val email  = userRaw.email
        val phoneNumber = userRaw.phone_number
        val address = userRaw.address
        val education = userRaw.education
        val otp = userRaw.otp_verified
        val rating = userRaw.rating
        val completedJob = userRaw.work_completed_count
        val nickname = userRaw.nickname
        val lineId = userRaw.line_id
        // appVersion fills the 18th constructor slot, between referralCode and the phone number.
        val appVersion = userRaw.android_app_version
        val referralCode = userRaw.referral_code



        // Arguments are positional, so keep this order aligned with UserEntity's constructor:
        // nickName 5th, lineId 9th, email 10th, profileImageUri 16th, referralCode 17th and the
        // phone number as extraInfo last.
        return UserEntity(
            prefix,
            userID,
            firstName,
            lastName,
            nickname,
            gender,
            birthDate,
            point,
            lineId,
            email,
            address,
            education,
            otp,
            rating,
            completedJob,
            imageUrl,
            referralCode,
            appVersion,
            phoneNumber

        )
    }
}
