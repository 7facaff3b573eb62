/*
 * Width and height pair, both held as Int.
 */
package com.dalverex.dayworkapp.presentation.viewer.resume

data class ResumeViewMeasure(
    val width: Int,
    val height: Int
)
