/*
 * Sealed base of the login outcomes that loginState carries to observers.
 */
package com.dalverex.dayworkapp.presentation.welcome

sealed class LoginState
