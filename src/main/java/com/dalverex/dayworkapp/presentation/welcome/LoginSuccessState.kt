/*
 * Singleton success outcome; the email fragment opens Home when it arrives.
 */
package com.dalverex.dayworkapp.presentation.welcome

object LoginSuccessState : LoginState()
