/*
 * Carries a paging decision: whether to advance, remaining space, and page.
 */
package com.dalverex.dayworkapp.presentation.viewer.resume

data class CalculatePageOutput(
    val shouldGoNextPage: Boolean,
    val remainSpace: Int,
    val page: Int
)
