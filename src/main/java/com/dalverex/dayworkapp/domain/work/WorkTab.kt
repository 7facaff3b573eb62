/*
 * Two tab singletons, each carrying a fixed integer value: 1 and 2.
 */
package com.dalverex.dayworkapp.domain.work

sealed class WorkTab(val value: Int) {
    object UpcomingTab : WorkTab(1)
    object HistoryTab : WorkTab(2)
}
