/*
 * Pairs a user with whether this sign-in created it (true) or found it already existing.
 */
package app.login.facebook

import com.dalverex.dayworkapp.data.user.UserRaw

class UserWithFirstTimeFlag(
    val userRaw: UserRaw,
    val firstTime: Boolean
)
