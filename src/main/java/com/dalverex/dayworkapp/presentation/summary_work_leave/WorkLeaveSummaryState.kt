/*
 * These are the leave outcomes that get a summary: approval or rejection.
 */
package com.dalverex.dayworkapp.presentation.summary_work_leave

enum class WorkLeaveSummaryState {
    Approved,
    Rejected
}
