/*
 * Sign-in methods; EMAIL_PASSWORD is passed to logoutFromRootSession on failure.
 */
package com.dalverex.dayworkapp.presentation.welcome

enum class LoginMethod {
    EMAIL_PASSWORD, GOOGLE, FACEBOOK, LINE
}
