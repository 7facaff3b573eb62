/*
 * A LoginState besides success; the email fragment's observer takes no action on it.
 */
package com.dalverex.dayworkapp.presentation.welcome

object IdleState : LoginState()
