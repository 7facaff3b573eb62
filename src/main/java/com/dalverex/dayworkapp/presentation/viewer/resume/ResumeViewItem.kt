/*
 * Pairs a view with its height and the page it belongs to.
 */
package com.dalverex.dayworkapp.presentation.viewer.resume

import android.view.View

data class ResumeViewItem(
    val view: View,
    val height: Int,
    val page: Int
)
