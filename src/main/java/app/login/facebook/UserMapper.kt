/*
 * Marks a user produced by remote creation as first-time by setting the flag to true.
 */
package app.login.facebook

import com.dalverex.dayworkapp.data.user.UserRaw
import io.reactivex.functions.Function

object UserMapper : Function<UserRaw, UserWithFirstTimeFlag> {
    override fun apply(t: UserRaw): UserWithFirstTimeFlag {
        return UserWithFirstTimeFlag(t, true)
    }
}
