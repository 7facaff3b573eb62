/*
 * Callback that reports which position the user selected on home.
 */
package com.dalverex.dayworkapp.presentation.home

interface HomeSelectionListener {
    fun onPositionSelected(position: Int)
}
