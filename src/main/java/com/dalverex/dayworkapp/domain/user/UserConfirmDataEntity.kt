/*
 * Holds the personal details passed to UserRepository.updateUserPersonalInfo; every field but
 * gender may be null.
 */
package com.dalverex.dayworkapp.domain.user

data class UserConfirmDataEntity(
    val prefix: String?,
    val name: String?,
    val lastName: String?,
    val gender: String,
    val nickName: String?,
    val profileImageUri: String?,
    val birthDate: String?,
    val lineId: String?,
    val email: String?,
    val referralCode: String?

)
