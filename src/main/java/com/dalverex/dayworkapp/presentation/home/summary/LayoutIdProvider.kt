package com.dalverex.dayworkapp.presentation.home.summary

/**
 * Exposes the position of the page selected inside a tab.
 */
interface LayoutIdProvider {
    fun getSelectedPosition(): Int
}
