/*
 * Holds the same three fields as FacebookLoginParams and is the input of FacebookTokenUseCase.
 */
package app.login.facebook

import com.facebook.FacebookException
import com.facebook.login.LoginResult

class FacebookTokenParams(
    val loginResult: LoginResult?,
    val exception: FacebookException?,
    val cancelled: Boolean
)
