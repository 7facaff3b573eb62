/*
 * Pairs whether a Firebase user session was found with the profile's UserSatisfiedState, carried
 * as an Outcome.Idle.
 */
package com.dalverex.dayworkapp.domain.user

import com.dalverex.dayworkapp.core.model.Outcome

data class UserBasicEvent (
    val isFirebaseUserSessionFound: Boolean,
    val userSatisfiedState: UserSatisfiedState
): Outcome.Idle()
