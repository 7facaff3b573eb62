/*
 * Carries the raw outcome of a Facebook login: the result, the exception, and the cancellation
 * flag.
 */
package app.login.facebook

import com.facebook.FacebookException
import com.facebook.login.LoginResult

class FacebookLoginParams(
    val loginResult: LoginResult?,
    val exception: FacebookException?,
    val cancelled: Boolean
)
