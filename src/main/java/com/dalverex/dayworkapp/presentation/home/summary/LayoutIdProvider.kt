package com.dalverex.dayworkapp.presentation.home.summary

/**
 * Exposes the layout resource id that an item uses.
 */
interface LayoutIdProvider {
    val layoutId: Int
}
