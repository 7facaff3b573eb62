/*
 * Lists the two outcomes an OT summary screen can show: approved or rejected.
 */
package com.dalverex.dayworkapp.presentation.summary_ot

enum class OTSummaryState {
    Approved,
    Rejected
}
