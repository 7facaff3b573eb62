/*
 * Two profile flags computed by SyncUserStateUseCase from the locally stored user.
 */
package com.dalverex.dayworkapp.domain.user

data class UserSatisfiedState(
    val basicUserSatisfied: Boolean,
    val mobileNumberSatisfied: Boolean
)
