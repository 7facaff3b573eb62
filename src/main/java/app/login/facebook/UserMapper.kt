package app.login.facebook

import com.dalverex.dayworkapp.data.user.UserRaw
import i.a.g0.j_2

/**
 * Every user passing through here is newly created, so the flag is always true.
 */
object UserMapper : j_2<UserRaw, UserWithFirstTimeFlag> {
    override fun apply(t: UserRaw): UserWithFirstTimeFlag {
        return UserWithFirstTimeFlag(t, true)
    }
}
