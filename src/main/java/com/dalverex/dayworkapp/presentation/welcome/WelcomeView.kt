/*
 * Lets a screen toggle whether its host ignores back presses.
 */
package com.dalverex.dayworkapp.presentation.welcome

interface WelcomeView {
    fun setBackPressBlocked(blocked: Boolean)
}
